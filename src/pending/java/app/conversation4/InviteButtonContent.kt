/*
 * Compose lambda that redraws an invite button. It uses the filled style when variant is 0 and the
 * outlined style for any other value, forwarding the stored label, click handler and flags.
 */
package app.conversation4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.buttons.InviteButtonFilled
import app.buttons.InviteButtonOutlined
import kotlin.jvm.internal.Lambda

class InviteButtonContent(val navigation: Modifier, val label: String, val onClick: () -> Unit, val flags: Int, val changed: Int, val variant: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    fun render(composer: Composer, unused: Int) {
        // Setting the lowest bit before updateChangedFlags marks this call as forced to recompose.
        val flags1 = updateChangedFlags(flags or 1)
        when (variant) {
            0 -> InviteButtonFilled(navigation, label, onClick, composer, flags1, changed)
            else -> InviteButtonOutlined(navigation, label, onClick, composer, flags1, changed)
        }
    }

    override fun invoke(composer: Composer, unused: Int) {
        render(composer, unused)
    }
}
