/*
 * Packs the arguments of one of two composables into a Compose content lambda, so invoking it with
 * a Composer calls that composable again. The public constructors fix the kind: the Modifier form
 * uses kind 0 and renders ExternalChatsWarning, the callback form uses kind 1 and renders
 * PrimaryButton, and block holds the Modifier or the callback to match.
 */
package app.audio

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui2.ExternalChatsWarning
import app.util4.PrimaryButton

class BlockLambda private constructor(
    val kind: Int,
    val labelRes: Int,
    val changed: Int,
    val flags: Int,
    val block: Any?
) : (Composer, Int) -> Unit {

    constructor(labelRes: Int, changed: Int, flags: Int, block: () -> Unit) : this(1, labelRes, changed, flags, block)

    constructor(modifier: Modifier, labelRes: Int, changed: Int, flags: Int) : this(0, labelRes, changed, flags, modifier)

    override fun invoke(composer: Composer, changed: Int) {
        renderBlock(composer, changed)
    }

    fun renderBlock(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val modifier = block as Modifier
                // The incoming changed argument is ignored; the stored value gets its lowest bit
                // set, which Compose reads as a forced recompose, before updateChangedFlags.
                ExternalChatsWarning(modifier, labelRes, composer, updateChangedFlags(this.changed or 1), flags)
            }
            else -> {
                // The argument slots differ from kind 0: the stored changed value passes through
                // as is, and flags is the one that gets its lowest bit set.
                PrimaryButton(labelRes, this.changed, block as () -> Unit, composer, updateChangedFlags(flags or 1))
            }
        }
    }
}
