/*
 * Suspend lambda that, when invoked with a coroutine scope, starts loading a flagged list for a
 * UserStateViewModel and then returns. invoke builds a fresh instance through create and runs its
 * body with Unit. The body checks the incoming result for failure and launches LoadFlaggedList as
 * a separate coroutine, so it never suspends itself.
 */
package app.team.ui;

import app.chat.externalchat.LoadFlaggedList;
import app.chat.externalchat.UserStateViewModel;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TeamLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserStateViewModel viewModel;

    public TeamLoadCoroutine(UserStateViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TeamLoadCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((TeamLoadCoroutine) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure; on first run the value is Unit.
        ResultKt.throwOnFailure(obj);
        UserStateViewModel viewModel = this.viewModel;
        // Dereferences the view model, so a null one fails here before anything is launched.
        viewModel.getClass();

        // Runs in the view model's scope, so the load outlives this block and is cancelled with
        // the view model; context and start are the defaults.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFlaggedList(viewModel, null));
        return Unit.INSTANCE;
    }
}
