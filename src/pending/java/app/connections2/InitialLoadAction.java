package app.connections2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Startup coroutine launched from AddConnectionsViewModel's constructor.
 */
public final class InitialLoadAction extends ub.i_2 implements Function2 {
    public final AddConnectionsViewModel viewModel;

    public InitialLoadAction(AddConnectionsViewModel addConnectionsViewModel, sb.e_2 continuation) {
        super(2, continuation);
        this.viewModel = addConnectionsViewModel;
    }

    @Override
    public final sb.e_2 g(Object obj, sb.e_2 continuation) {
        return new InitialLoadAction(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        InitialLoadAction initialLoadAction = (InitialLoadAction) g((Mb.C_2) obj, (sb.e_2) obj2);
        Unit unit = Unit.INSTANCE;
        initialLoadAction.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        tb.a_2 coroutineState = tb.a_2.COROUTINE_SUSPENDED;
        app.util4.R2_2.n(obj);
        AddConnectionsViewModel viewModel = this.viewModel;
        // Both calls only launch their own coroutines. Requests and status therefore load
        // concurrently, and neither waits for the other.
        viewModel.loadRequests();
        viewModel.loadStatus();
        return Unit.INSTANCE;
    }
}
