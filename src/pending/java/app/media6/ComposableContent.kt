/*
 * Holds a text, a modifier, Compose change flags and a defaults mask for one of five composables,
 * and calls that composable when invoked with a composer. The selector picks the composable. The
 * secondary constructor always picks 3, the status animation. Each branch forces bit 0 into the
 * changed flags through updateChangedFlags before passing them on. The force argument is not read.
 */
package app.media6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.animations.StatusAnimation
import app.ui.icons.IconLabel
import app.ui.rows.IconTextRow
import app.ui.teams.connectionStatusScreen
import app.ui.workspaces.addWorkspaceScreen

class ComposableContent(
    private val modifier: Modifier,
    private val text: String,
    private val changed: Int,
    private val defaults: Int,
    private val selector: Int,
) : (Composer, Int) -> Unit {

    /**
     * Takes text before modifier, the reverse of the primary constructor's order.
     */
    constructor(text: String, modifier: Modifier, changed: Int, defaults: Int) :
        this(modifier, text, changed, defaults, 3)

    /** Runs the selected composable again with the captured text and modifier. */
    fun renderContent(composer: Composer, force: Int) {
        // Selectors 0 to 3 map to fixed composables. Any other value, negatives included, falls to
        // the connection-status screen.
        when (selector) {
            0 -> {
                addWorkspaceScreen(text, modifier, composer, updateChangedFlags(changed or 1), defaults)
            }
            1 -> {
                IconLabel(text, modifier, composer, updateChangedFlags(changed or 1), defaults)
            }
            2 -> {
                IconTextRow(text, modifier, composer, updateChangedFlags(changed or 1), defaults)
            }
            3 -> {
                StatusAnimation(text, modifier, composer, updateChangedFlags(changed or 1), defaults)
            }
            else -> {
                connectionStatusScreen(text, modifier, composer, updateChangedFlags(changed or 1), defaults)
            }
        }
    }

    override fun invoke(composer: Composer, force: Int) {
        renderContent(composer, force)
    }
}
