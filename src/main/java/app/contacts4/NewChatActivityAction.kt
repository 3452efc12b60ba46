/*
 * Runs one of four navigation steps on a NewChatActivity, chosen by delegateId: identity
 * verification, a return to MainActivity, a contact profile sheet, or just finishing. Ids 0 and 1
 * finish the activity after starting the next screen, and id 2 leaves it open under the sheet.
 */
package app.contacts4

import navigation.IntentNavigator
import profile.ContactProfileSheet
import android.content.Intent
import androidx.core.os.bundleOf
import nz.co.dravonia.app.ui.main.MainActivity
import nz.co.dravonia.app.clean.presentation.ixrera.create.NewChatActivity

class NewChatActivityAction(private val activity: NewChatActivity, private val delegateId: Int) : () -> Unit {
    override operator fun invoke() {
        return when (delegateId) {
            0 -> {
                (activity.getNavigator() as IntentNavigator).openIdentityVerification(activity)
                // Finishing after navigation removes this screen from the back stack.
                activity.finish()
            }
            1 -> {
                // Back to the main screen.
                activity.getNavigator()
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
            }
            2 -> {
                // With no user id argument the sheet shows ContactProfileSheet.contact. The dialog is
                // added under the fragment tag NewChatActivity.
                val sheet = ContactProfileSheet()
                sheet.arguments = bundleOf("user_id" to null)
                sheet.show(activity.supportFragmentManager, "NewChatActivity")
            }
            else -> activity.finish()
        }
    }

}
