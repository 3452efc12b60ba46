package app.connections2

import android.app.Activity
import android.content.Intent
import android.view.View
import nz.co.dravonia.app.ui.connection.addconnections.LocalContactsActivity

/**
 * The done button of AddColleaguesFragment: hands the picked contacts ([selectedUsers]) and the
 * pre-selected ones the user unticked ([deselectedUsers]) back to LocalContactsActivity under
 * "extra.result", and closes it. With any other host activity the click does nothing.
 */
class ContactsDoneClickListener(
    private val fragment: AddColleaguesFragment,
    private val selectedUsers: List<LocalContact>,
    private val deselectedUsers: List<LocalContact>,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = fragment.activity as? LocalContactsActivity ?: return
        // The result is set before finish(), so the caller receives it.
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("extra.result", SelectLocalContactsOutput(selectedUsers, deselectedUsers)))
        activity.finish()
    }
}
