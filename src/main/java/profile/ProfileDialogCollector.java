/*
 * Turns events from a flow of ForgotPasswordEvent values into UI on the profile fragment. Only a
 * TitleViewEvent does anything: it opens a bottom sheet titled from a string resource and filled
 * with the event's items. Each emission goes through invoke, which builds a fresh collector
 * holding that event in value and runs invokeSuspend once with Unit.
 */
package profile;

import androidx.fragment.app.Fragment;

import kotlin.ResultKt;

import java.util.Arrays;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.chat.externalchat.TitleViewEvent;
import app.consent.state.ForgotPasswordEvent;
import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendLambda;
import app.dialog.BottomSheetDialog2;
import app.dialog.BottomSheetItem;
import kotlin.coroutines.Continuation;

import nz.co.dravonia.app.ui.profile.ProfileFragment;

public final class ProfileDialogCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ProfileFragment ui;

    public ProfileDialogCollector(ProfileFragment ui, Continuation continuation) {
        super(2, continuation);
        this.ui = ui;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ProfileDialogCollector profileDialogCollector = new ProfileDialogCollector(ui, continuation);
        profileDialogCollector.value = obj;
        return profileDialogCollector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The event is cast to ForgotPasswordEvent here, so any other type throws
        // ClassCastException before the collector is created.
        return ((ProfileDialogCollector) create((ForgotPasswordEvent) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, so nothing below runs in
        // that case.
        ResultKt.throwOnFailure(obj);
        ForgotPasswordEvent forgotPasswordEvent = (ForgotPasswordEvent) this.value;
        if (forgotPasswordEvent instanceof TitleViewEvent) {
            String tag = BottomSheetDialog2.TAG;
            Fragment fragment = this.ui;
            String title = fragment.getString(2132018018);
            // The event's titles must be a Collection, whose elements are copied into a
            // BottomSheetItem array for the sheet.
            BottomSheetItem[] items = (BottomSheetItem[]) ((Collection) ((TitleViewEvent) forgotPasswordEvent).titles).toArray(new BottomSheetItem[0]);
            // The sheet is shown through the child fragment manager under its tag; while one is
            // already showing, repeated events add no further sheet.
            if (fragment.getChildFragmentManager().findFragmentByTag(tag) == null) {
                BottomSheetDialog2.Companion.newInstance(title, Arrays.copyOf(items, items.length)).show(fragment.getChildFragmentManager(), tag);
            }
        }
        // Other event types are ignored, and the call finishes at once without suspending.
        return Unit.INSTANCE;
    }
}
