/*
 * Holds every argument of a ButtonComponents.button call and replays it when invoked with a
 * composer. The incoming changedFlags are ignored. The stored changed is ORed with 1, both changed
 * and changedExtra pass through Composers.updatedFlags, and defaults is passed on as stored.
 */
package unnamed

import composition.Composers
import composition.UiComposer
import drawing.ShapeSpec
import indicators.BorderSpec
import interaction.InteractionState
import lambdas.TriFunction
import rowlayout.PaddingSpec
import uicore.UiModifier

class ButtonRestarter(
    private val onClick: () -> Unit,
    private val modifier: UiModifier,
    private val innerModifier: UiModifier,
    private val enabled: Boolean,
    private val interactionSource: InteractionState,
    private val shape: ShapeSpec,
    private val border: BorderSpec,
    private val firstColor: Long,
    private val secondColor: Long,
    private val thirdColor: Long,
    private val contentPadding: PaddingSpec,
    private val content: TriFunction,
    private val changed: Int,
    private val changedExtra: Int,
    private val defaults: Int,
) : Function2<UiComposer, Int, Unit> {
    override fun invoke(composer: UiComposer, changedFlags: Int) {
        // Setting the low bit means a stored changed of 4 is passed on as updatedFlags(5).
        val updated = Composers.updatedFlags(changed or 1)
        val updatedExtra = Composers.updatedFlags(changedExtra)
        val padding = contentPadding
        val buttonContent = this.content
        ButtonComponents.button(
            onClick,
            modifier,
            innerModifier,
            enabled,
            interactionSource,
            shape,
            border,
            firstColor,
            secondColor,
            thirdColor,
            padding,
            buttonContent,
            composer,
            updated,
            updatedExtra,
            defaults,
        )
    }
}
