/*
 * Captures the arguments of one of three composable calls (an item view, a tri-state checkbox or a
 * patient card) so that call can be replayed. Each constructor fixes kind and spreads its
 * arguments over generic slots. render casts the slots back for that kind and calls the matching
 * function with the captured changed word, its lowest bit set and passed through
 * updateChangedFlags, plus defaults. invoke is the Function2 entry point and hands its arguments
 * to render.
 */
package shared

import interaction.InteractionSource
import items.ItemViews
import kotlin.jvm.internal.Lambda
import material.CheckboxColors
import material.Checkboxes
import model.ItemContent
import nz.co.dravonia.app.infrastructure.models.PatientData
import patient.PatientViews
import app.concurrency.Composer
import runtime.RecomposeFlags
import state.ToggleState
import ui.alignment.Modifier

/**
 * Restart lambda shared by several composables; [kind] selects the composable
 * that is called again with the captured arguments.
 */
class RestartContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch of render: 0 is the item view, 1 the checkbox, 2 the patient card. Only
     * the constructors set it, and they use exactly these three values.
     */
    @JvmField val kind: Int
    /**
     * first to fourth hold different types depending on kind. render casts them back, so a
     * non-null slot read under the wrong kind throws ClassCastException.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val modifier: Modifier?
    @JvmField val flag: Boolean
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val changed: Int
    /**
     * changed and defaults are the caller's flag words, stored as given and returned on replay.
     */
    @JvmField val defaults: Int

    /**
     * Kind 1 stores enabled in flag. super(2) declares an arity of two, matching Function2.
     */
    constructor(
        state: ToggleState?,
        onClick: Function0<*>?,
        modifier: Modifier?,
        enabled: Boolean,
        interactionSource: InteractionSource?,
        colors: CheckboxColors?,
        changed: Int,
        defaults: Int
    ) : super(2) {
        kind = 1
        first = state
        second = onClick
        this.modifier = modifier
        flag = enabled
        third = interactionSource
        fourth = colors
        this.changed = changed
        this.defaults = defaults
    }

    fun render(composer: Composer?, flags: Int) {
        when (kind) {
            0 -> {
                val type = first as ItemType?
                val state = second as ItemState?
                val text = third as String?
                val content = fourth as ItemContent?
                val updated = RecomposeFlags.updateChangedFlags(changed or 1)
                // The item call takes the flag before the modifier, unlike the other two targets.
                ItemViews.item(flag, modifier, type, state, text, content, composer, updated, defaults)
                return
            }
            1 -> {
                val state = first as ToggleState?
                val onClick = second as Function0<*>?
                val interactionSource = third as InteractionSource?
                val colors = fourth as CheckboxColors?
                val updated = RecomposeFlags.updateChangedFlags(changed or 1)
                Checkboxes.triStateCheckbox(state, onClick, modifier, flag, interactionSource, colors, composer, updated, defaults)
                return
            }
            else -> {
                val data = first as PatientData?
                val onSelect = second as Function1<*, *>?
                val onFirstAction = third as Function0<*>?
                val onSecondAction = fourth as Function0<*>?
                val updated = RecomposeFlags.updateChangedFlags(changed or 1)
                PatientViews.patientCard(modifier, data, onSelect, flag, onFirstAction, onSecondAction, composer, updated, defaults)
                return
            }
        }
    }

    /**
     * changed must be a non-null Number. The replay always returns Unit.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        render(composer as Composer?, (changed as Number).toInt())
        return Unit
    }

    /**
     * Kind 2 places the modifier before the data, matching the argument order of patientCard.
     */
    constructor(
        modifier: Modifier?,
        data: PatientData?,
        onSelect: Function1<*, *>?,
        flag: Boolean,
        onFirstAction: Function0<*>?,
        onSecondAction: Function0<*>?,
        changed: Int,
        defaults: Int
    ) : super(2) {
        kind = 2
        this.modifier = modifier
        first = data
        second = onSelect
        this.flag = flag
        third = onFirstAction
        fourth = onSecondAction
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Kind 0 takes the flag first, matching the argument order of the item call.
     */
    constructor(
        flag: Boolean,
        modifier: Modifier?,
        type: ItemType?,
        state: ItemState?,
        text: String?,
        content: ItemContent?,
        changed: Int,
        defaults: Int
    ) : super(2) {
        kind = 0
        this.flag = flag
        this.modifier = modifier
        first = type
        second = state
        third = text
        fourth = content
        this.changed = changed
        this.defaults = defaults
    }
}
