package workspace

import android.view.View
import app.profile.email.NextSelectedEvent
import nz.co.dravonia.app.ui.workspace.RalnoRelFragment

/**
 * The Next button of the join-workspace e-mail step (branch 28 of the R8-merged
 * app.dialog.OnClickDispatcher): sends the typed e-mail to the screen's view model, which mails it a code.
 */
class JoinCodeClickListener(private val fragment: RalnoRelFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val code = fragment.binding.codeInput.text.toString()
        fragment.viewModel.onEvent(NextSelectedEvent(code))
    }
}
