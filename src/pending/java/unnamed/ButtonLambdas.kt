/*
 * Acts as a three-argument lambda whose second argument is always the composer. Kind 0 treats
 * third as changed flags and target as the label String, and draws it with text using value. Other
 * kinds remember a Boolean flag state and a scope holder in the composition. They return a
 * clickable modifier whose action is a DelayedClickHandler built from target, that scope, the flag
 * and value.
 */
package unnamed

import composition.Composers
import composition.MutableValue
import composition.ScopeHolder
import composition.SlotMarkers
import composition.StatePolicy
import composition.UiComposer
import composition.UiComposerImpl
import helpers.ComposeSteps
import lambdas.TriFunction
import nz.co.dravonia.app.infrastructure.utils.DelayedClickHandler
import state.StateFactory
import theme.TextComposables
import uicore.EmptyModifier

/**
 * Kind 0 draws the text button label; any other kind builds the clickable modifier
 * that runs [target].
 */
@Suppress("UNCHECKED_CAST")
class ButtonLambdas(
    private val kind: Int,
    private val value: Long,
    private val target: Any?,
) : TriFunction {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = second as UiComposer
                val changed = (third as Number).toInt()
                // Skipping needs (changed and 0x51) == 16 and canSkip. For example, changed = 16
                // skips, while changed = 17 gives 17 and draws the text.
                if ((changed and 0x51) == 16 && (composer as UiComposerImpl).canSkip()) {
                    (composer as UiComposerImpl).skipToEnd()
                } else {
                    TextComposables.text(
                        target as String, null, 0L, value, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131062,
                    )
                }
                return Unit
            }
            else -> {
                val composer = second as UiComposerImpl
                // The flag starts as a mutable false value and is stored only when the slot read
                // returns SlotMarkers.empty. Later passes get the same state object back.
                var remembered = ComposeSteps.openAndRead(composer, -505729972, -1382559902)
                val empty = SlotMarkers.empty
                if (remembered == empty) {
                    remembered = StateFactory.mutable(false, StatePolicy.default)
                    composer.store(remembered)
                }
                val flagState = remembered as MutableValue
                // Each startGroup below has a matching closeGroup before the modifier is built.
                // The last closeGroup pairs with a group still open from openAndRead, so this
                // order must be kept.
                composer.closeGroup(false)
                composer.startGroup(773894976)
                composer.startGroup(-492369756)
                val slot = composer.nextSlot()
                // The scope holder is built from the composer's scope context only when its slot
                // is empty; otherwise the value already in the slot is used.
                val scopeSlot = if (slot == empty) ComposeSteps.rememberContext(Composers.scopeContext(composer), composer) else slot
                composer.closeGroup(false)
                val scope = (scopeSlot as ScopeHolder).scope
                composer.closeGroup(false)
                val clickable = androidx.compose.foundation.a_2.g(
                    EmptyModifier.instance,
                    false,
                    null,
                    DelayedClickHandler(target as () -> Unit, scope, flagState, value),
                    7,
                )
                composer.closeGroup(false)
                return clickable
            }
        }
    }
}
