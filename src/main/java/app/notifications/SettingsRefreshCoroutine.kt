package app.notifications

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Starts loading the notification settings and then the user info of the [receiver] */
class SettingsRefreshCoroutine(
    private val receiver: NotificationPreviewViewModel
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        // Both loads run side by side; each publishes its own state.
        coroutineScope {
            launch { NotificationSettingsLoader(receiver)() }
            launch { UserInfoNotificationLoader(receiver)() }
        }
    }

}
