/*
 * Coroutine body that ends the loading state and shows a failed login to the user. An HttpError
 * whose subCode is 401001 gets a titled alert dialog with one action. A ConnectionError while the
 * network interactor reports no connection gets a snackbar built from a string resource. Every
 * other error shows its own message in an untitled alert dialog. invoke runs a fresh copy of the
 * body and always returns Unit, whatever the body returns.
 */
package app.ui.signin;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import app.coroutine.CoroutineState;

import kotlin.ResultKt;

import app.auth.session.ConnectionChecker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.utils.ActionItem;
import nz.co.dravonia.app.infrastructure.utils.ErrorResult;
import nz.co.dravonia.app.infrastructure.utils.HttpError;
import nz.co.dravonia.app.infrastructure.utils.ConnectionError;
import nz.co.dravonia.app.infrastructure.utils.AppUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import app.ui.conversation.ConversationScreensKt;

public final class ShowLoginErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ErrorResult error;
    public Object coroutineScope;
    public final SignInPresenter presenter;

    public ShowLoginErrorLambda(Continuation continuation, SignInPresenter presenter, ErrorResult error) {
        super(2, continuation);
        this.presenter = presenter;
        this.error = error;
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ShowLoginErrorLambda lambda = new ShowLoginErrorLambda(continuation, presenter, error);
        lambda.coroutineScope = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A new instance per call holds the given scope. The body's return value is discarded and
        // Unit is returned instead.
        ShowLoginErrorLambda lambda = (ShowLoginErrorLambda) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Integer code;
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows a failed resumed result before any UI is touched.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.coroutineScope;
        // Loading is cleared first, so it ends on every branch.
        presenter.setLoading(false);
        // Tests in order that the error is an HttpError, that its subCode is not null, and that it
        // equals 401001; failing any test sends control to the generic branches. The null test
        // comes before the comparison because unboxing a null Integer would throw.
        if (!(error instanceof HttpError) || (code = ((HttpError) error).subCode) == null || code != 401001) {
            // A ConnectionError reaches the snackbar only when isConnected returns false. With a
            // live connection, its message is shown like any other error.
            if ((!(error instanceof ConnectionError)) || ((ConnectionChecker) presenter.networkStatusInteractor).isConnected()) {
                SignInView view = presenter.getView();
                String message = error.message();
                SignInFragment signInFragment = (SignInFragment) view;
                ConversationScreensKt.checkParameterNotNull(message, "message");
                Context requireContext = signInFragment.requireContext();
                ConversationScreensKt.requireNotNullConcat(requireContext, "requireContext(...)");
                // The error's own text becomes the dialog body, and no title is given.
                AppUtils.showAlertDialog(requireContext, null, message, null, null, null, null, false, 250);
            } else {
                SignInFragment f = (SignInFragment) presenter.getView();
                // Text for the offline case comes from a string resource, not from the error.
                String string = f.getString(2132019061);
                ConversationScreensKt.requireNotNullConcat(string, "getString(...)");
                AppUtils.showSnackbar(0, f, string);
            }
        } else {
            SignInFragment fragment2 = (SignInFragment) presenter.getView();
            Context requireContext = fragment2.requireContext();
            ConversationScreensKt.requireNotNullConcat(requireContext, "requireContext(...)");
            String string = fragment2.getString(2132017181);
            String string2 = fragment2.getString(2132017182);
            ConversationScreensKt.requireNotNullConcat(string2, "getString(...)");
            String string3 = fragment2.getString(2132018317);
            ConversationScreensKt.requireNotNullConcat(string3, "getString(...)");
            // Title, body and one action label all come from string resources. The action's
            // handler comes from SignInStateFactory.
            AppUtils.showAlertDialog(requireContext, string, string2, new ActionItem(string3, SignInStateFactory.Companion.getUnitProvider()), null, null, null, false, 240);
        }
        return Unit.INSTANCE;
    }
}
