/*
 * A coroutine step that flips the popup-notifications setting. It reads the view model's current
 * state once, stores the negated flag in device preferences, then sets a state copy carrying the
 * same value. invoke makes a fresh instance for the given continuation and runs its body j
 * straight away, returning Unit.
 */
package app.notifications;

import app.util4.R2_2;
import preferences.DevicePrefs;
import coroutine.context.e_2;
import app.coroutine.a_2;
import app.coroutines.internal.i_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TogglePopupNotificationsAction extends i_2 implements Function1 {
    public final NotificationPreviewViewModel viewModel;

    public TogglePopupNotificationsAction(NotificationPreviewViewModel notificationPreviewViewModel, e_2 continuation) {
        super(1, continuation);
        this.viewModel = notificationPreviewViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        e_2 continuation = (e_2) obj;
        TogglePopupNotificationsAction togglePopupNotificationsAction = new TogglePopupNotificationsAction(this.viewModel, continuation);
        Unit unit = Unit.INSTANCE;
        togglePopupNotificationsAction.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        a_2 coroutineState = a_2.COROUTINE_SUSPENDED;
        R2_2.n(obj);
        NotificationPreviewViewModel notificationPreviewViewModel = this.viewModel;
        // Read once, so the value written to preferences and the value put into state match.
        NotificationPreviewViewState currentState = NotificationPreviewViewModel.access$currentState(notificationPreviewViewModel);
        // Example: if the current flag is false, enabled is true, the preference
        // "key-pop-up-notifications-enabled" becomes true, and so does the state.
        boolean enabled = !currentState.isPopupNotificationsEnabled;
        ((DevicePrefs) notificationPreviewViewModel.deviceSettingsProvider).sharedPreferences.edit().putBoolean("key-pop-up-notifications-enabled", enabled).apply();
        // Mask 47 (32+8+4+2+1) leaves only bit 16 clear, so only isPopupNotificationsEnabled takes
        // enabled. The preference is written first, and apply saves it asynchronously.
        notificationPreviewViewModel.setState(NotificationPreviewViewState.copy$default(currentState, null, false, false, false, enabled, 47));
        return Unit.INSTANCE;
    }
}
