/*
 * A two-argument suspend block that hides the loading indicator and stops the view's refreshing
 * state. It never suspends: invokeSuspend finishes its work in one pass and returns Unit.
 */
package app.login;

import app.coroutines.internal.SuspendLambda;
import coroutine.context.Continuation;
import app.coroutine.CoroutineState;
import scope.CoroutineScope;
import util.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HideLoadingAction extends SuspendLambda implements Function2 {
    public Object scope;
    public final PinLoginPresenter presenter;

    public HideLoadingAction(Continuation completion, PinLoginPresenter pinLoginPresenter) {
        super(2, completion);
        this.presenter = pinLoginPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each create yields a fresh instance bound to the given scope, so one block object can be
        // launched more than once.
        HideLoadingAction hideLoadingAction = new HideLoadingAction(completion, this.presenter);
        hideLoadingAction.scope = obj;
        return hideLoadingAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a bound copy and runs it straight away with Unit as the resume value.
        return ((HideLoadingAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before any view call.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        PinLoginPresenter pinLoginPresenter = this.presenter;
        pinLoginPresenter.getView().hideLoading();
        // Both calls are needed: hiding the loading indicator does not by itself end refreshing.
        pinLoginPresenter.getView().setRefreshing(false);
        return Unit.INSTANCE;
    }
}
