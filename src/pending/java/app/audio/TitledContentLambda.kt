/*
 * Replays LabeledIconField for kind 0 or ProfileNameWithBadge for any other kind with the same
 * Modifier, three strings and a nullable count. Both calls get the stored changed value with its
 * lowest bit set and the stored flags.
 */
package app.audio

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui2.ProfileNameWithBadge
import app.util4.LabeledIconField

class TitledContentLambda(
    val scope: Modifier,
    val title: String,
    val subtitle: String,
    val label: String,
    val count: Int?,
    val changed: Int,
    val flags: Int,
    val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        renderContent(composer, changed)
    }

    fun renderContent(composer: Composer, changed: Int) {
        when (kind) {
            // this.changed is required because the invoke parameter named changed shadows the
            // property; that parameter is never used.
            0 -> LabeledIconField(scope, title, subtitle, label, count, composer, updateChangedFlags(this.changed or 1), flags)
            else -> ProfileNameWithBadge(scope, title, subtitle, label, count, composer, updateChangedFlags(this.changed or 1), flags)
        }
    }
}
