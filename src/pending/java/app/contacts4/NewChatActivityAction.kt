package app.contacts4

import navigation.IntentNavigator
import profile.ContactProfileSheet
import app.either.Left
import app.routing.navigateToMain
import app.ui.actions.AppUtils
import nz.co.dravonia.app.clean.presentation.ixrera.create.NewChatActivity

class NewChatActivityAction(private val activity: NewChatActivity, private val delegateId: Int) : () -> Unit {
    override operator fun invoke() {
        // Ids 0 and 1 navigate and then finish. Id 2 opens the contact dialog and keeps the
        // activity open. Other ids only finish.
        return when (delegateId) {
            0 -> {
                (activity.getNavigator() as IntentNavigator).openIdentityVerification(activity)
                activity.finish()
            }
            1 -> {
                navigateToMain(activity.getNavigator(), activity)
                activity.finish()
            }
            2 -> {
                ContactProfileSheet.contact
                // The dialog is added under the fragment tag NewChatActivity.
                AppUtils.newContactFragment(Left(null )).showDialog(activity.supportFragmentManager, "NewChatActivity")
            }
            else -> activity.finish()
        }
    }

}
