/*
 * Handles clicks on the full-name screen, chosen by actionType. Type 0 logs a button-click
 * analytics event and then opens identity verification. Any other value shows VerificationDialog
 * for the fragment's current user.
 */
package profile

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.ui.profile.FullNameFragment
import nz.co.dravonia.app.ui.verification.identity.IdentityVerificationActivity

class ClickListener(
    private val fragment: FullNameFragment,
    private val actionType: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                // The event is logged before the activity starts, so it is recorded even if the
                // launch then fails.
                fragment.viewModel.analytics.logEvent(
                    AnalyticsEvent.BUTTON_CLICK,
                    bundleOf(
                        Pair(AnalyticsParam.BUTTON_ID.id, "verify_my_identity_from_full_name")
                    )
                )
                val intent = Intent(
                    fragment.requireContext(),
                    IdentityVerificationActivity::class.java
                )
                fragment.startActivity(intent)
            }
            else -> {
                val currentUser = fragment.userInfo
                // If no user info has been loaded, the click does nothing, because the dialog is
                // built from that user.
                if (currentUser != null) {
                    VerificationDialog().showDialog(
                        currentUser,
                        fragment.parentFragmentManager
                    )
                }
            }
        }
    }
}
