package app.ui.profile

import android.view.View
import app.consent.state.ViewState
import app.consent.state.ViewStateLoading
import profile.BasicProfileViewState

/**
 * Renders the states of the profile view model into ProfileFragment2's profile card, as
 * ProfileStateUpdater does for the contact profile sheet: loading shows only the spinner, a
 * BasicProfileViewState fills the card through the fragment's show methods, and any other state
 * leaves the views as they are. Runs only once the fragment's binding exists.
 */
class ProfileStateCollector(private val fragment: ProfileFragment2) : suspend (ViewState) -> Unit {
    override suspend fun invoke(state: ViewState) {
        val details = fragment.binding.profileDetails
        when (state) {
            is ViewStateLoading -> {
                details.profileLayout.visibility = View.GONE
                details.progressBar.visibility = View.VISIBLE
            }
            is BasicProfileViewState -> {
                details.profileLayout.visibility = View.VISIBLE
                details.progressBar.visibility = View.GONE
                val person = state.person
                // The image details carry the first and last name, as the sheet's card does.
                fragment.showProfileImage(state.photoPath, person.firstName, person.lastName)
                // The title badges follow the sheet's order: verified profession, then verified
                // identity, then the workspace badge.
                fragment.showTitle(
                    person.fullName,
                    state.identityStatus,
                    state.profession?.verificationStatus,
                    state.showBadge,
                )
                fragment.showProfession(state.profession, state.showPending)
                fragment.showIdentityVerification(state.identityName, state.identityStatus)
                fragment.showWorkspaces(state.workspaces)
            }
        }
    }
}
