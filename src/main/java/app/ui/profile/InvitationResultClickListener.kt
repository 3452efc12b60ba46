package app.ui.profile

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import nz.co.dravonia.app.infrastructure.models.InvitationType

/**
 * The primary button of the invitation-link sheet once the invitation has been acted on (the
 * sheet's branch of the merged DispatchingClickListener, kind 21): hands the joined id to the
 * parent under "invite_request_key" and closes the sheet. The two workspace join types report the
 * id under the workspace key, every other type under the conversation key.
 */
class InvitationResultClickListener(
    private val fragment: InvitationLinkFragment,
    private val state: ActionedViewState,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val key = when (state.type) {
            InvitationType.JOIN_WORKSPACE,
            InvitationType.JOIN_SPECIFIC_WORKSPACE -> "invite_result_type_workspace"
            else -> "invite_result_type_conversation"
        }
        fragment.setFragmentResult("invite_request_key", bundleOf(key to state.id))
        // Dismissed after the result is posted, so the parent gets it before the sheet closes.
        fragment.dismiss()
    }
}
