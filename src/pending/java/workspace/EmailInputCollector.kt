package workspace

import app.flow.TextChangesFlow
import reactivecircus.flowbinding.android.widget.textChanges
import nz.co.dravonia.app.ui.workspace.RalnoRelFragment
import ui.signup.profile.TextChangeListener

class EmailInputCollector(private val fragment: RalnoRelFragment) {

	/**
	 * skipInitialValue ignores the text already present, so only user edits reach the listener.
	 */
	suspend fun invokeSuspend() {
		TextChangesFlow(
			fragment.binding.email
				.textChanges()
				.skipInitialValue(),
			8
		).collect(TextChangeListener(fragment, 3))
	}
}
