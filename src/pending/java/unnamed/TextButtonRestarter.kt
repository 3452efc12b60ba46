/*
 * Holds the arguments of a ButtonComponents.textButton call and replays them for a composer. It
 * ignores the incoming changedFlags and passes updatedFlags(changed or 1) with the stored
 * defaults.
 */
package unnamed

import composition.Composers
import composition.UiComposer
import rowlayout.PaddingSpec
import uicore.UiModifier

class TextButtonRestarter(
    private val text: String,
    private val firstColor: Long,
    private val modifier: UiModifier,
    private val contentPadding: PaddingSpec,
    private val secondColor: Long,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : Function2<UiComposer, Int, Unit> {
    override fun invoke(composer: UiComposer, changedFlags: Int) {
        val updated = Composers.updatedFlags(changed or 1)
        val color = this.secondColor
        val action = onClick
        ButtonComponents.textButton(text, firstColor, modifier, contentPadding, color, action, composer, updated, defaults)
    }
}
