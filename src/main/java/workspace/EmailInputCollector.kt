/*
 * Collects the user's edits to the fragment's email field as strings and passes them to a
 * TextChangeListener built with the argument 3. It runs in whatever scope invokes it, and
 * skipInitialValue drops the text that is already present.
 */
package workspace

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import reactivecircus.flowbinding.android.widget.textChanges
import nz.co.dravonia.app.ui.workspace.RalnoRelFragment
import ui.signup.profile.TextChangeListener

class EmailInputCollector(private val fragment: RalnoRelFragment) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		fragment.binding.email
			.textChanges()
			.skipInitialValue()
			// The listener's e-mail branch takes the text as a String.
			.map { it.toString() }
			.collect(TextChangeListener(fragment, 3))
	}
}
