/*
 * Reacts to one-off profile events on the fragment. A success event stops the swipe-to-refresh
 * spinner, and an error event shows a snackbar with the error's message resolved against the
 * fragment's resources. As in the dialog collector, invoke builds a fresh instance per event,
 * stores the event in value and runs invokeSuspend once; any other event type is ignored.
 */
package profile;

import android.content.res.Resources;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.consent.state.ErrorEvent;
import app.consent.state.ForgotPasswordEvent;
import app.consent.state.ViewEventSuccess;
import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendLambda;
import databinding.FragmentProfileBinding;
import app.ui.conversation.ConversationScreensKt;
import kotlin.coroutines.Continuation;
import nz.co.dravonia.app.infrastructure.utils.AppUtils;
import nz.co.dravonia.app.ui.profile.ProfileFragment;

public final class ProfileEventCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ProfileFragment ui;

    public ProfileEventCollector(ProfileFragment ui, Continuation continuation) {
        super(2, continuation);
        this.ui = ui;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProfileEventCollector profileEventCollector = new ProfileEventCollector(ui, continuation);
        profileEventCollector.value = obj;
        return profileEventCollector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ProfileEventCollector) create((ForgotPasswordEvent) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ForgotPasswordEvent forgotPasswordEvent = (ForgotPasswordEvent) this.value;
        if (forgotPasswordEvent instanceof ViewEventSuccess) {
            FragmentProfileBinding profileBinding = this.ui.binding;
            // The binding must be set when events arrive. throwUninitialized reports the missing
            // binding, and throw null makes sure the method exits even if that call returns.
            if (profileBinding == null) {
                ConversationScreensKt.throwUninitialized("binding");
                throw null;
            }
            // Only the refreshing flag is cleared; no other view changes on success.
            profileBinding.swipeRefreshLayout.setRefreshing(false);
        } else if (forgotPasswordEvent instanceof ErrorEvent) {
            ProfileFragment profileFragment = this.ui;
            Resources resources = profileFragment.getResources();
            // getResources is checked to be non-null before the error message is resolved from it.
            ConversationScreensKt.checkNotNullExpressionValue(resources, "getResources(...)");
            AppUtils.showSnackbar(0, profileFragment, ((ErrorEvent) forgotPasswordEvent).getMessage(resources));
        }
        return Unit.INSTANCE;
    }
}
