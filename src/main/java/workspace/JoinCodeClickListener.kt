package workspace

import android.view.View
import nz.co.dravonia.app.ui.workspace.RalnoRelFragment
import ralnorel.RalnoRelCodeEntered

/**
 * The code button of the join-workspace screen (branch 28 of the R8-merged
 * app.dialog.OnClickDispatcher): sends the typed code to the screen's view model.
 */
class JoinCodeClickListener(private val fragment: RalnoRelFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val code = fragment.binding.codeInput.text.toString()
        fragment.viewModel.onEvent(RalnoRelCodeEntered(code))
    }
}
