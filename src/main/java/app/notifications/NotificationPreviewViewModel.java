/*
 * Holds the state of the notification preview settings screen. It starts from a default
 * NotificationPreviewViewState and, during construction, launches SettingsRefreshCoroutine with
 * itself. Its collaborators are kept in public fields that the action classes in this package
 * read; TogglePopupNotificationsAction, for example, writes through deviceSettingsProvider. Those
 * actions read the current state through access$currentState and store a modified copy with
 * setState. The dispatcher passed in is handed to BaseViewModel and is also what getDispatcher
 * returns.
 */
package app.notifications;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import app.auth2.TeamListener;
import app.consent.state.ViewState;
import app.notifications2.CeloNotificationManager;
import app.notifications2.CeloRingtoneManager;
import app.repository2.SessionMarker;
import app.ui.viewmodel.BaseViewModel;
import preferences.DeviceSettingsProvider;

public final class NotificationPreviewViewModel extends BaseViewModel {
    public final CoroutineDispatcher scope;
    public final CeloNotificationManager celoNotificationManager;
    public final CeloRingtoneManager celoRingtoneManager;
    public final DeviceSettingsProvider deviceSettingsProvider;
    public final TeamListener featureInteractor;
    public final SessionMarker userInfoRepo;

    public NotificationPreviewViewModel(TeamListener featureInteractor, DeviceSettingsProvider deviceSettingsProvider, CeloRingtoneManager celoRingtoneManager, CeloNotificationManager celoNotificationManager, SessionMarker userInfoRepo, CoroutineDispatcher dispatcher) {
        super(new NotificationPreviewViewState(), dispatcher);
        // Every collaborator except the dispatcher is null-checked here.
        Intrinsics.checkNotNullParameter(featureInteractor, "featureInteractor");
        Intrinsics.checkNotNullParameter(deviceSettingsProvider, "deviceSettingsProvider");
        Intrinsics.checkNotNullParameter(celoRingtoneManager, "celoRingtoneManager");
        Intrinsics.checkNotNullParameter(celoNotificationManager, "celoNotificationManager");
        Intrinsics.checkNotNullParameter(userInfoRepo, "userInfoRepo");
        this.featureInteractor = featureInteractor;
        this.deviceSettingsProvider = deviceSettingsProvider;
        this.celoRingtoneManager = celoRingtoneManager;
        this.celoNotificationManager = celoNotificationManager;
        this.userInfoRepo = userInfoRepo;
        this.scope = dispatcher;
        // This call comes last so that every field is already assigned when the coroutine, which
        // receives this view model, runs.
        launchWithState(new SettingsRefreshCoroutine(this), null);
    }

    /**
     * Never returns null: if the state is missing or is another ViewState type, a fresh default is
     * returned (empty ringtone name, all flags false). An update built on it then starts from
     * those defaults.
     */
    public static final NotificationPreviewViewState access$currentState(NotificationPreviewViewModel notificationPreviewViewModel) {
        ViewState state = notificationPreviewViewModel.getState();
        NotificationPreviewViewState notificationPreviewViewState = state instanceof NotificationPreviewViewState ? (NotificationPreviewViewState) state : null;
        return notificationPreviewViewState == null ? new NotificationPreviewViewState() : notificationPreviewViewState;
    }

    @Override // app.ui.viewmodel.BaseViewModel
    public final CoroutineDispatcher getDispatcher() {
        return this.scope;
    }
}
