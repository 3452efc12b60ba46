/*
 * Sends each change to the position field into a TextChangeListener bound to the details fragment.
 * Each change is converted to a string, and a value equal to the previous one is dropped.
 */
package workspace

import ui.signup.profile.TextChangeListener
import reactivecircus.flowbinding.android.widget.textChanges
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import nz.co.dravonia.app.ui.workspace.RalnoRelDetailsFragment

class PositionObserver(private val fragment: RalnoRelDetailsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val fragment = this.fragment
        fragment.binding.position.textChanges().map { it.toString() }.distinctUntilChanged().collect(TextChangeListener(fragment, 2))
    }
}
