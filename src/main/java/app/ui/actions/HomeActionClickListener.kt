/*
 * Handles taps on the group invite screen, choosing one of four behaviours from the kind code
 * fixed at construction. Kind 0 changes participant link sharing: enabling launches
 * InviteLinkToggleCoroutine with true at once, while disabling first shows a confirm dialog whose
 * action is ViewModelAction kind 1, which launches the same coroutine with false. Kind 1 shows a
 * copy snackbar. Kind 2 asks before resetting the link through ViewModelAction kind 0. Any other
 * kind logs a share event and opens the email invite screen.
 */
package app.ui.actions

import android.view.View
import app.analytics.AnalyticsTracker
import app.conversation4.InviteLinkToggleCoroutine
import app.invite.ConversationDestination
import androidx.core.os.bundleOf
import navigation.IntentNavigator
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.ConversationType
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.showConfirmDialog
import nz.co.dravonia.app.infrastructure.utils.showSnackbarRes

class HomeActionClickListener(
    private val fragment: GroupInviteFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // A checked switch leads to the disable confirmation; an unchecked one enables
                // right away with no dialog.
                if (fragment.binding.allowParticipantsSwitch.isChecked) {
                    showConfirmDialog(
                        fragment.requireContext(),
                        fragment.getString(R.string.group_invite_content2_disable_dialog_title),
                        fragment.getString(R.string.group_invite_content2_disable_dialog_content),
                        ActionItem(
                            fragment.getString(R.string.group_invite_content2_disable_dialog_action_disable),
                            ViewModelAction(
                                fragment,
                                1
                            ),
                        ),
                        ActionItem(
                            fragment.getString(R.string.cancel),
                            UnitFunction.SECONDARY,
                        ),
                    )
                } else {
                    val viewModel = fragment.viewModel
                    with(viewModel) {
                        launchWithState(InviteLinkToggleCoroutine(viewModel, true) as Function1<*, *>, null)
                    }
                }
            }

            1 -> {
                fragment.showSnackbarRes(R.string.group_invite_content2_snackbar_copy)
            }

            2 -> {
                // The view model's last invite URI is formatted into the first string, and the
                // second string depends on isAdmin; confirming runs ViewModelAction kind 0,
                // cancelling runs the no-op UnitFunction.PRIMARY.
                showConfirmDialog(
                    fragment.requireContext(),
                    fragment.getString(R.string.group_invite_dialog_reset_link_content, fragment.viewModel.lastInviteUri),
                    fragment.getString(
                        if (fragment.viewModel.isAdmin) R.string.group_invite_dialog_reset_link_action_admin
                        else R.string.group_invite_dialog_reset_link_action
                    ),
                    ActionItem(
                        fragment.getString(R.string.group_invite_dialog_reset_link_confirm_action),
                        ViewModelAction(
                            fragment,
                            0
                        ),
                    ),
                    ActionItem(
                        fragment.getString(R.string.cancel),
                        UnitFunction.PRIMARY,
                    ),
                )
            }

            else -> {
                // Logs LINK_SHARE with link type "case" for admins and "group" otherwise, then
                // opens the email invite as Case or Group by the same isAdmin test, so the logged
                // type and the destination type always agree.
                val viewModel = fragment.viewModel
                with (viewModel) {
                    (analytics as AnalyticsTracker).logEvent(
                        AnalyticsEvent.LINK_SHARE,
                        bundleOf(
                            Pair(AnalyticsParam.LINK_TYPE.id, if (isAdmin) "case" else "group"),
                            Pair(AnalyticsParam.SOURCE.id, "invite_via_email_page")
                        )
                    )
                }
                (fragment.navigator as IntentNavigator).openEmailInvite(
                    fragment.requireActivity(),
                    ConversationDestination(fragment.conversationId,
                        if (fragment.viewModel.isAdmin) ConversationType.Case else ConversationType.Group)
                )
            }
        }
    }
}
