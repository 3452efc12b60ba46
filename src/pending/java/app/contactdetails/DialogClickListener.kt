/*
 * Handles clicks for three screens, chosen by kind: blocking or unblocking a contact, selecting a
 * workspace among connections, and the account success step. The owner and payload are cast to the
 * types that kind expects, so a mismatched pair throws ClassCastException on click. The checked
 * flag picks the branch in each handler.
 */
package app.contactdetails

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.connections.ConnectionsFragment
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Contact
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter
import nz.co.dravonia.app.infrastructure.utils.ActionItem
import app.ixrera.ActionRunner
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import nz.co.dravonia.app.infrastructure.utils.AppUtils
import nz.co.dravonia.app.ui.welcome.signup.AccountSuccessFragment
import videocall.BaseFragment

class DialogClickListener(
    private val checked: Boolean,
    private val owner: BaseFragment,
    private val payload: Any,
    private val kind: Int
) : View.OnClickListener {

  /**
   * Connections fragments always use kind 1 with a workspace id as payload.
   */
  constructor(
      owner: ConnectionsFragment,
      payload: String,
      checked: Boolean
  ) : this(
      checked = checked,
      owner = owner,
      payload = payload,
      kind = 1
  )
    override fun onClick(v: View) {
        when (kind) {
            // Kind 0 expects a ContactConversationFragment owner and a Contact payload.
            0 -> handleContactConversation(v)
            1 -> handleConnections(v)
            else -> handleAccountSuccess(v)
        }
    }
    private fun handleContactConversation(v: View) {
        val fragment = owner as ContactConversationFragment
        val contact = payload as Contact
        if (checked) {
            // With checked set, toggleBlocked(false) runs at once without a confirmation, but only
            // when online.
            if (fragment.hasNetworkAccess()) {
                fragment.getViewModel().toggleBlocked(!checked)
            }
        } else {
            val context = fragment.requireContext()
            val title = fragment.getString(R.string.contact_details_confirm_block_title, PersonNameFormatter.formatFullName(contact))
            val message = fragment.getString(R.string.contact_details_confirm_block_message)
            val confirmText = fragment.getString(R.string.contact_details_confirm_block_label)
            // Only the confirm action changes anything; cancel runs an empty lambda.
            AppUtils.showAlertDialog(
                context = context,
                title = title,
                message = message,
                confirm = ActionItem(confirmText, ActionRunner(21, fragment)),
                cancel = ActionItem(
                fragment.getString(R.string.settings_dialog_result_negative),
                {}))
        }
    }
    private fun handleConnections(v: View) {
        val typedOwner = owner as ConnectionsFragment
        val id = payload as String
        val viewModel = typedOwner.getViewModel()
        // The hidden workspace parameter records the checked flag as given.
        val bundle = bundleOf(
            AnalyticsParam.FLOW.getId() to "network",
            AnalyticsParam.BUTTON_ID.getId() to "workspace_selected",
            AnalyticsParam.HIDDEN_WORKSPACE.getId() to checked
        )
        viewModel.analytics.logEvent(AnalyticsEvent.BUTTON_CLICK, bundle)
        // Passes no error handler, so failures are left to launchWithState.
        viewModel.launchWithState(
            action = { viewModel.selectWorkspace(id) },
            onError = null,
        )
    }

    private fun handleAccountSuccess(v: View) {
        val typedOwner = owner as AccountSuccessFragment
        val contacts = payload as List<Contact>
        if (checked) {
            // Launched in the view model's scope without a dispatcher, so it uses that scope's
            // default.
            typedOwner.viewModel.value.viewModelScope.launch { typedOwner.viewModel.value.inviteContacts(contacts) }
        } else {
            val type = 0
            // When unchecked, handleColleaguesAdded runs with type 0 instead of inviting.
            typedOwner.handleColleaguesAdded(type)
        }
    }
}
