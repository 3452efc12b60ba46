/*
 * Coroutine step run after a profile update. It clears the viewer fragment's loading flag,
 * rebuilds the activity's options menu, and passes a resource string with the presenter's
 * navigator to m3_2.D. create copies the presenter and context into a new instance that also keeps
 * the scope, and invoke runs that copy at once and returns Unit.
 */
package patientfile;

import android.content.Context;

import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendLambda;
import app.util4.ResultKt;
import coroutine.context.Continuation;

import com.google.android.gms.internal.measurement.m3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lang.Checks;

import scope.CoroutineScope;

public final class ProfileUpdateAction extends SuspendLambda implements Function2 {
    public final Context context;
    /**
     * Set only by create, from its input argument; the constructor alone leaves it null.
     */
    public Object scope;
    public final ProfilePresenter presenter;

    public ProfileUpdateAction(Continuation continuation, ProfilePresenter presenter, Context context) {
        super(2, continuation);
        this.presenter = presenter;
        this.context = context;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        ProfileUpdateAction updateAction = new ProfileUpdateAction(continuation, presenter, context);
        // The copy keeps the scope; the other fields come from this instance.
        updateAction.scope = input;
        return updateAction;
    }

    @Override
    public final Object invoke(Object input, Object object) {
        ProfileUpdateAction updateAction = (ProfileUpdateAction)create((CoroutineScope) input, (Continuation)object);
        Unit unit = Unit.INSTANCE;
        updateAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        ProfilePresenter presenter = this.presenter;

        // Relies on the navigator being the viewer fragment; any other navigator throws
        // ClassCastException here.
        PatientFileViewerFragment fragment = (PatientFileViewerFragment)presenter.getNavigator();
        LoadingState state2 = fragment.viewState;
        state2.loading = false;
        // notifies observers that the loading flag changed
        state2.b(21);

        // requireActivity throws if the fragment is detached. Invalidating makes the menu rebuild,
        // so it can reflect the cleared loading flag.
        fragment.requireActivity().invalidateOptionsMenu();
        ProfileNavigator navigator = presenter.getNavigator();
        String message = context.getResources().getString(2132017594);
        Checks.checkConcatArgument(message, "getString(...)");
        m3_2.D(navigator, message);
        return Unit.INSTANCE;
    }
}
