package app.profile.settings

/** Contains the Coroutine launch code for [SettingsFragment]. */
suspend fun RefreshCoroutine(viewModel: SettingsFragment) {
    // Suspends until both the notification and do-not-disturb flags have been re-read.
    viewModel.viewModel.updateNotificationFlags()
}
