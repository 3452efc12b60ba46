/*
 * A click handler for the invite fragment whose action is fixed by kind. Kind 0 only shows a
 * permission-error snackbar. Any other value logs a workspace link-share event with the source
 * invite_via_email_page and then opens the email invite for the fragment's company ID.
 */
package workspace

import android.view.View
import androidx.core.os.bundleOf
import app.invite.WorkspaceDestination
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.showSnackbarRes
import nz.co.dravonia.app.ui.workspace.WorkspaceInviteFragment

class WorkspaceInviteClickListener(private val fragment: WorkspaceInviteFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {

        when (kind) {
            0 ->
                fragment.showSnackbarRes(
                    R.string.invite_permission_error
                )
            else ->  {

                fragment.viewModel.analytics.logEvent(AnalyticsEvent.LINK_SHARE, bundleOf(
                        AnalyticsParam.LINK_TYPE.id to "workspace",
                        AnalyticsParam.SOURCE.id to "invite_via_email_page"
                ))

                // requireActivity throws if the fragment is detached, so this relies on clicks
                // arriving only while the fragment is attached.
                fragment.navigator.openEmailInvite(fragment.requireActivity(), WorkspaceDestination(fragment.args.companyID))
            }


        }

    }
}
