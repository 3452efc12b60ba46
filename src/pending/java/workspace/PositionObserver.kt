package workspace

import ui.signup.profile.TextChangeListener
import app.ui2.textChangesFlow
import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.ui.workspace.RalnoRelDetailsFragment

class PositionObserver(private val fragment: RalnoRelDetailsFragment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val fragment = this.fragment
        // Repeated identical text is filtered out, so the listener runs only on real changes.
        // Collection lasts until the scope is cancelled.
        textChangesFlow(fragment.binding.position).distinctUntilChanged().collect(TextChangeListener(fragment, 2))
    }
}
