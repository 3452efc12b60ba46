package app.welcome.signup

import android.view.View
import androidx.lifecycle.viewModelScope
import app.connections2.LocalContact
import kotlinx.coroutines.launch
import nz.co.dravonia.app.ui.welcome.signup.AccountSuccessFragment

/**
 * The account-success page's next button (kind 2 of the R8-merged DialogClickListener, which stays
 * pending for its other kinds): with contacts picked it invites them, in the view model's scope;
 * with none it goes on to the next step, as skipping does.
 */
class AccountSuccessNextClickListener(
    private val invite: Boolean,
    private val fragment: AccountSuccessFragment,
    private val contacts: List<LocalContact>,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (invite) {
            val viewModel = fragment.viewModel.value
            viewModel.viewModelScope.launch { viewModel.inviteContacts(contacts) }
        } else {
            fragment.handleColleaguesAdded(0)
        }
    }
}
