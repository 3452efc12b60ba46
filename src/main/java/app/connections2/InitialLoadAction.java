/*
 * Coroutine body launched by the AddConnectionsViewModel constructor. It calls loadRequests and
 * then loadStatus, and each of these launches its own coroutine, so this body finishes without
 * waiting for either.
 */
package app.connections2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InitialLoadAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddConnectionsViewModel viewModel;

    public InitialLoadAction(AddConnectionsViewModel addConnectionsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = addConnectionsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance that carries the same view model.
        return new InitialLoadAction(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        InitialLoadAction initialLoadAction = (InitialLoadAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend never suspends here, so invoke always returns Unit.
        initialLoadAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value holds a failure, before either load is started.
        ResultKt.throwOnFailure(obj);
        AddConnectionsViewModel viewModel = this.viewModel;
        // Both calls return right after launching, so neither load waits for the other.
        viewModel.loadRequests();
        viewModel.loadStatus();
        return Unit.INSTANCE;
    }
}
