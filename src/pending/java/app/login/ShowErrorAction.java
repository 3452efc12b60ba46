/*
 * A two-argument suspend block that resets the typed PIN and shows an error message on the view.
 * It completes in one pass without suspending and returns Unit; ShowFailureAction differs only in
 * the message resource.
 */
package app.login;

import app.coroutines.internal.SuspendLambda;
import coroutine.context.Continuation;
import app.coroutine.CoroutineState;
import scope.CoroutineScope;
import util.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowErrorAction extends SuspendLambda implements Function2 {
    public Object scope;
    public final PinLoginPresenter presenter;

    public ShowErrorAction(Continuation continuation, PinLoginPresenter pinLoginPresenter) {
        super(2, continuation);
        this.presenter = pinLoginPresenter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance per create keeps each launch's scope separate.
        ShowErrorAction showErrorAction = new ShowErrorAction(continuation, this.presenter);
        showErrorAction.scope = obj;
        return showErrorAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a bound copy and runs it immediately with Unit.
        return ((ShowErrorAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
        // Any failure carried in the resume value is rethrown before the PIN is touched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        PinLoginPresenter pinLoginPresenter = this.presenter;
        // The typed PIN is cleared first, so the next digit starts a new entry.
        pinLoginPresenter.pin = "";
        pinLoginPresenter.getView().hideLoading();
        pinLoginPresenter.getView().showError();
        // The message is an Android string resource ID, set after showError switches the view into
        // its error state.
        pinLoginPresenter.getView().showErrorRes(2132017594);
        return Unit.INSTANCE;
    }
}
