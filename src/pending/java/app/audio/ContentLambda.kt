/*
 * Stores the arguments of one of two composables so a Composer can run it again. content is read
 * as a Modifier for kind 0, which renders VideoCallStatusIcons, and as a String for any other
 * kind, which renders ScreenComponents.StyledText; a value of the wrong type throws on the cast.
 */
package app.audio

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.screens.ScreenComponents
import app.util4.VideoCallStatusIcons

class ContentLambda(
    val content: Any?,
    val enabled: Boolean,
    val selected: Boolean,
    val changed: Int,
    val flags: Int,
    val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        renderContent(composer, changed)
    }

    fun renderContent(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val modifier = content as Modifier
                // Uses the stored changed value, with its lowest bit set to force recomposition,
                // in place of the Composer's changed argument.
                VideoCallStatusIcons(modifier, enabled, selected, composer, updateChangedFlags(this.changed or 1), flags)
            }
            else -> {
                val text = content as String
                ScreenComponents.StyledText(text, enabled, selected, composer, updateChangedFlags(this.changed or 1), flags)
            }
        }
    }
}
