/*
 * Handles clicks on profile links for one view state and fragment, choosing behaviour by an
 * integer type. Type 0 launches a coroutine in the profile view model's scope with the view
 * model's state as extra context: with no connection it runs a ProfileStateRefresher with a
 * contact connection action, otherwise an ObserveStateWithFallback with a connection link action.
 * Any other type opens the user's own profile, or, for someone else, logs a button-click analytics
 * event and opens that contact's details.
 */
package app.ui.profile

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import kotlinx.coroutines.launch

class ProfileLinkClickListener(
    private val viewState: BasicProfileViewState,
    private val fragment: ProfileFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val viewModel = fragment.profileViewModel

                if (viewState.connectionState == ConnectionState.NO_CONNECTION) {
                    viewModel.viewModelScope.launch(viewModel.state) {
                        ProfileStateRefresher(
                            viewModel,
                            ContactConnectionAction(viewModel)
                        ).run()
                    }
                } else {
                    viewModel.viewModelScope.launch(viewModel.state) {
                        ObserveStateWithFallback(
                            viewModel,
                            ConnectionLinkAction(viewModel)
                        ).run()
                    }
                }
            }
            else -> {
                // The own-profile path logs no analytics; only the other-contact path records the
                // click.
                if (viewState.isSelf) {
                    fragment.navigator.openProfile(fragment.requireContext())
                } else {
                    fragment.profileViewModel.analyticsTracker.logEvent(
                        AnalyticsEvent.BUTTON_CLICK,
                        bundleOf(Pair(AnalyticsParam.BUTTON_ID.getId(), "view_profile_from_link"))
                    )
                    fragment.navigator.openContactDetails(
                        fragment.requireActivity(), viewState.contactId, false
                    )
                }
            }
        }
    }
}
