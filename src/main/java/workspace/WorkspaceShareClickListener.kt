/*
 * A click handler for the invite fragment whose behaviour is chosen by kind at construction. Kind
 * 0 shows a dialog with shareText formatted into its message, where Allow opens the settings
 * screen and Cancel just dismisses. Kind 1 logs a workspace link-share event with the source
 * share_via_sms and sends shareText by SMS. Any other kind logs the source share_button and hands
 * shareText to the generic share action.
 */
package workspace

import android.view.View
import androidx.core.os.bundleOf
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.openSettings
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog
import nz.co.dravonia.app.ui.workspace.WorkspaceInviteFragment

class WorkspaceShareClickListener(private val fragment: WorkspaceInviteFragment, val shareText: String, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // This path logs no analytics event; only the two share paths do.
            0 -> showAlertDialog(
                fragment.requireContext(),
                fragment.getString(R.string.workspace_invite_unavailable_message, shareText),
                fragment.getString(R.string.allow_share_message),
                ActionItem(
                    fragment.getString(R.string.action_allow)
                ) {
                    openSettings(fragment.requireContext())
                },
                ActionItem(
                    fragment.getString(R.string.cancel)
                ) {}
            )
            // Kind 1 is the only value that reaches SMS.
            1 -> {

                fragment.viewModel.analytics.logEvent(AnalyticsEvent.LINK_SHARE, bundleOf(
                        AnalyticsParam.LINK_TYPE.id to "workspace",
                        AnalyticsParam.SOURCE.id to "share_via_sms"
                ))

                fragment.navigator.sendSms(fragment.requireActivity(), shareText)
            }
            else -> {

                fragment.viewModel.analytics.logEvent(AnalyticsEvent.LINK_SHARE, bundleOf(
                        AnalyticsParam.LINK_TYPE.id to "workspace",
                        AnalyticsParam.SOURCE.id to "share_button"
                ))

                fragment.navigator.shareText(fragment.requireActivity(), shareText)
            }

        }

    }
}
