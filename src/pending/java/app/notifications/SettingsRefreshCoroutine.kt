package app.notifications

/** Starts loading the notification settings and then the user info of the [receiver] */
class SettingsRefreshCoroutine(
    private val receiver: NotificationPreviewViewModel
) {

    suspend operator fun invoke() {
        receiver.launchTask { NotificationSettingsLoader(receiver)() }
        // This copies the current state, so the settings loaded by the first task are kept.
        receiver.launchTask { UserInfoNotificationLoader(receiver)() }
    }

}
