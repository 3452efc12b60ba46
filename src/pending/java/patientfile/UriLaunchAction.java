/*
 * Coroutine step that hands a resolved uri to a callback, or reports a missing one, and then ends
 * the loading state. With a non-null uri, onSuccess receives it; with a null uri, a resource
 * string goes with the presenter's navigator to m3_2.D. Either way, the viewer fragment's loading
 * flag is cleared and the activity's options menu is rebuilt. create copies the four values into a
 * new instance that also keeps the scope.
 */
package patientfile;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendLambda;
import app.util4.ResultKt;
import coroutine.context.Continuation;

import com.google.android.gms.internal.measurement.m3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lang.Checks;

import scope.CoroutineScope;

public final class UriLaunchAction extends SuspendLambda implements Function2 {
    public final Context context;
    public final Uri uri;
    public Object coroutineScope;
    public final ProfilePresenter presenter;
    /**
     * Receives the uri only when it is non-null; not called on the null path.
     */
    public final Function1 onSuccess;


    public UriLaunchAction(Continuation continuation, Uri uri, ProfilePresenter presenter, Function1 function, Context context) {
        super(2, continuation);
        this.uri = uri;
        this.presenter = presenter;
        onSuccess = function;
        this.context = context;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        Function1 function = onSuccess;
        Context context = this.context;
        UriLaunchAction launchAction = new UriLaunchAction(continuation, uri, presenter, function, context);
        launchAction.coroutineScope = input;
        return launchAction;
    }

    @Override
    public final Object invoke(Object input, Object object) {
        UriLaunchAction launchAction = (UriLaunchAction)create((CoroutineScope) input, (Continuation)object);
        Unit unit = Unit.INSTANCE;
        launchAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        Unit unit = Unit.INSTANCE;

        // Marks whether the callback ran. Example: a null uri leaves check null and takes the
        // message path; a set uri makes check Unit and skips the message.
        Unit check;
        if (uri != null) {
            onSuccess.invoke(uri);
            check = unit;
        } else {
            check = null;
        }
        ProfilePresenter presenter = this.presenter;
        if (check == null) {
            ProfileNavigator navigator = presenter.getNavigator();
            String message = context.getResources().getString(2132017594);
            Checks.checkConcatArgument(message, "getString(...)");
            m3_2.D(navigator, message);
        }

        // Runs on both paths. The navigator must be the viewer fragment and the fragment must be
        // attached, otherwise a ClassCastException or IllegalStateException is thrown.
        PatientFileViewerFragment viewerFragment = (PatientFileViewerFragment)presenter.getNavigator();
        LoadingState state2 = viewerFragment.viewState;

        state2.loading = false;
        // notifies observers that the loading flag changed
        state2.b(21);

        FragmentActivity activity = viewerFragment.requireActivity();
        activity.invalidateOptionsMenu();
        return unit;
    }
}
