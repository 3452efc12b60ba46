/*
 * Coroutine body that ends a loading phase. It applies the DISABLED toggle to the view model's
 * state and then hands the given screen state, wrapped in OneShotValue, to the events LiveData. g
 * copies the view model and state into a fresh instance bound to the scope, and invoke runs that
 * instance.
 */
package app.welcome.workspace;

import app.chat.externalchat.OneShotValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetState extends ub.i_2 implements Function2 {
    public Object scope;
    public final ScreenState state;
    public final WorkspaceDetailsViewModel viewModel;

    public ResetState(sb.e_2 continuation, WorkspaceDetailsViewModel workspaceDetailsViewModel, ScreenState screenState) {
        super(2, continuation);
        this.viewModel = workspaceDetailsViewModel;
        this.state = screenState;
    }

    @Override
    public final sb.e_2 g(Object value, sb.e_2 continuation) {
        ResetState resetState = new ResetState(continuation, this.viewModel, this.state);
        resetState.scope = value;
        return resetState;
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((ResetState) g((Mb.C_2) scope, (sb.e_2) continuation)).j(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object result) {
        tb.a_2 coroutineState = tb.a_2.COROUTINE_SUSPENDED;
        app.util4.R2_2.n(result);
        Mb.C_2 coroutineScope = (Mb.C_2) this.scope;
        WorkspaceDetailsViewModel workspaceDetailsViewModel = this.viewModel;
        // The toggle runs first, so the state update is in place before the screen state is
        // delivered.
        workspaceDetailsViewModel.updateState(FlagToggleLambda.DISABLED);
        workspaceDetailsViewModel.events.i(new OneShotValue(this.state));
        return Unit.INSTANCE;
    }
}
