/*
 * Coroutine step that finishes a presenter request from its Result. Loading is turned off first.
 * Then a Success's value becomes the presenter's uri and is opened, while an ErrorResult's message
 * goes with the navigator to m3_2.D. Any other Result kind only turns loading off. create copies
 * the presenter and result into a new instance that keeps the scope, and invoke runs it at once.
 */
package patientfile;

import android.net.Uri;

import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendLambda;
import app.util4.ResultKt;
import coroutine.context.Continuation;

import com.google.android.gms.internal.measurement.m3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.utils.ErrorResult;
import nz.co.dravonia.app.infrastructure.utils.Result;
import nz.co.dravonia.app.infrastructure.utils.Success;

import scope.CoroutineScope;

public final class ResultHandlerAction extends SuspendLambda implements Function2 {
    public Object scope;
    public final ProfilePresenter presenter;
    public final Result result;

    public ResultHandlerAction(Continuation continuation, ProfilePresenter presenter, Result result) {
        super(2, continuation);
        this.presenter = presenter;
        this.result = result;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        ResultHandlerAction handlerAction = new ResultHandlerAction(continuation, presenter, result);
        handlerAction.scope = input;
        return handlerAction;
    }

    @Override
    public final Object invoke(Object input, Object object) {
        ResultHandlerAction handlerAction = (ResultHandlerAction)create((CoroutineScope) input, (Continuation)object);
        Unit unit = Unit.INSTANCE;
        handlerAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(input);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        ProfilePresenter presenter = this.presenter;
        // Cleared before branching, so loading ends on success, error and any other result alike.
        presenter.setLoading(false);

        Result result = this.result;
        if (result instanceof Success) {
            // The value is cast to Uri, so a Success holding another type throws
            // ClassCastException. The uri is stored before openUri is called.
            presenter.uri = (Uri) ((Success) result).value;
            presenter.openUri();
        } else if (result instanceof ErrorResult) {
            m3_2.D(presenter.getNavigator(), ((ErrorResult) result).message());
        }
        return Unit.INSTANCE;
    }
}
