package app.contactdetails

import android.view.View
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import nz.co.dravonia.app.infrastructure.utils.showAlertDialog

/**
 * The contact-details block button (kind 0 of the R8-merged DialogClickListener, which stays as it
 * is). A blocked contact is unblocked at once after the network check. Otherwise a confirmation
 * dialog comes first, and its confirm action blocks the contact after the same check.
 */
class BlockClickListener(
    private val blockedByMe: Boolean,
    private val fragment: ContactConversationFragment,
    private val contact: Contact,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (blockedByMe) {
            if (fragment.hasNetworkAccess()) {
                fragment.getViewModel().toggleBlocked(false)
            }
        } else {
            showAlertDialog(
                context = fragment.requireContext(),
                title = fragment.getString(R.string.contact_details_confirm_block_title, PersonNameFormatter.formatFullName(contact)),
                message = fragment.getString(R.string.contact_details_confirm_block_message),
                positiveButton = ActionItem(fragment.getString(R.string.contact_details_confirm_block_label)) {
                    // The confirm action (ActionRunner 21 in the merged holder, not in the tree)
                    // blocks the contact, with the same network check as the unblock.
                    if (fragment.hasNetworkAccess()) {
                        fragment.getViewModel().toggleBlocked(true)
                    }
                },
                negativeButton = ActionItem(fragment.getString(R.string.settings_dialog_result_negative)) {},
            )
        }
    }
}
