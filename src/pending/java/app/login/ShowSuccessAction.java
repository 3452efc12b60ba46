/*
 * A two-argument suspend block that resets the typed PIN and returns the view to its content. It
 * completes in one pass and returns Unit; it runs the same first steps as ShowErrorAction but ends
 * with showContent instead of a message.
 */
package app.login;

import app.coroutines.internal.SuspendLambda;
import coroutine.context.Continuation;
import app.coroutine.CoroutineState;
import scope.CoroutineScope;
import util.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowSuccessAction extends SuspendLambda implements Function2 {
    public Object scope;
    public final PinLoginPresenter presenter;

    public ShowSuccessAction(Continuation completion, PinLoginPresenter pinLoginPresenter) {
        super(2, completion);
        this.presenter = pinLoginPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // A fresh instance per create binds the launch's own scope.
        ShowSuccessAction showSuccessAction = new ShowSuccessAction(completion, this.presenter);
        showSuccessAction.scope = obj;
        return showSuccessAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a bound copy and runs it immediately with Unit as the resume value.
        return ((ShowSuccessAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
        // A failure carried in the resume value is rethrown before the PIN is cleared.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        PinLoginPresenter pinLoginPresenter = this.presenter;
        // The PIN is emptied so no digits remain after this outcome.
        pinLoginPresenter.pin = "";
        pinLoginPresenter.getView().hideLoading();
        pinLoginPresenter.getView().showError();
        // Called after showError, so the view ends up showing its content.
        pinLoginPresenter.getView().showContent();
        return Unit.INSTANCE;
    }
}
