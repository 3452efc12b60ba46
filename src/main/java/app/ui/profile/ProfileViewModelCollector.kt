package app.ui.profile

import app.consent.state.ForgotPasswordEvent
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.showToast
import profile.ProfileRetryEvent

/**
 * Handles the events of the profile view model shown in ProfileFragment2, as ErrorMessageCollector
 * does for the contact profile sheet: the retry event (the profile could not be loaded for lack of
 * a connection) tells the user to check the internet connection. Other events are ignored.
 */
class ProfileViewModelCollector(private val fragment: ProfileFragment2) : suspend (ForgotPasswordEvent) -> Unit {
    override suspend fun invoke(event: ForgotPasswordEvent) {
        if (event == ProfileRetryEvent.instance) {
            fragment.showToast(R.string.check_internet)
        }
    }
}
