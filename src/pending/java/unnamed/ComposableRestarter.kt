/*
 * Each public constructor maps its arguments onto the private first and second slots. recompose
 * casts these back according to kind and calls the chosen composable with modifier, flag, the
 * updated changed flags and defaults. A kind given arguments of the wrong types fails at those
 * casts at run time.
 */
package unnamed

import choices.ChoiceLists
import choices.ChoiceRows
import composition.Composers
import composition.UiComposer
import inputs.LabeledInputs
import inputs.LabeledItem
import lambdas.TriFunction
import records.RecordItem
import rows.ItemRows
import uicore.BoxAlignment
import uicore.UiModifier
import widgets.WidgetHelpers

/**
 * Re-runs one of several composables with the arguments it was first called with;
 * [kind] selects which one.
 */
@Suppress("UNCHECKED_CAST")
class ComposableRestarter private constructor(
    private val kind: Int,
    private val modifier: UiModifier,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val changed: Int,
    private val defaults: Int,
) : Function2<UiComposer, Int, Unit> {
    /**
     * Fixes kind at 3, putting action in first and item in second, which is the order the kind 3
     * branch casts.
     */
    constructor(
        modifier: UiModifier,
        item: LabeledItem,
        flag: Boolean,
        action: Function0<*>,
        changed: Int,
        defaults: Int,
    ) : this(3, modifier, flag, action, item, changed, defaults)

    /**
     * Puts value in first and function in second, the order used by branches that cast a lambda
     * from second, such as kinds 1, 4 and 5.
     */
    constructor(
        modifier: UiModifier,
        value: Any?,
        flag: Boolean,
        function: Function<*>,
        changed: Int,
        defaults: Int,
        kind: Int,
    ) : this(kind, modifier, flag, value, function, changed, defaults)

    /**
     * Uses the same slot order as the previous constructor; only the parameter positions of flag
     * and value differ.
     */
    constructor(
        modifier: UiModifier,
        flag: Boolean,
        value: Any?,
        function: Function<*>,
        changed: Int,
        defaults: Int,
        kind: Int,
    ) : this(kind, modifier, flag, value, function, changed, defaults)

    /**
     * Reverses the slots so that action goes to first and value to second, matching kinds 2, 3 and
     * the else branch, which cast first to () -> Unit.
     */
    constructor(
        modifier: UiModifier,
        flag: Boolean,
        value: Any?,
        action: Function0<*>,
        changed: Int,
        defaults: Int,
        kind: Int,
    ) : this(kind, modifier, flag, action, value, changed, defaults)

    /**
     * The caller's changedFlags is unused; every branch passes updatedFlags(changed or 1) instead,
     * so a stored changed of 0 becomes updatedFlags(1).
     */
    fun recompose(composer: UiComposer, changedFlags: Int) {
        when (kind) {
            0 -> {
                val action = first as () -> Unit
                val content = second as (UiComposer, Int) -> Unit
                val updated = Composers.updatedFlags(changed or 1)
                ButtonComponents.clickableContent(modifier, flag, action, content, composer, updated, defaults)
            }
            1 -> {
                val alignment = first as BoxAlignment
                val content = second as TriFunction
                val updated = Composers.updatedFlags(changed or 1)
                androidx.compose.foundation.layout.a_2.a(modifier, alignment, flag, content, composer, updated, defaults)
            }
            2 -> {
                val label = second as String
                val action = first as () -> Unit
                val updated = Composers.updatedFlags(changed or 1)
                WidgetHelpers.labeledAction(modifier, flag, label, action, composer, updated, defaults)
            }
            3 -> {
                val item = second as LabeledItem
                val action = first as () -> Unit
                val updated = Composers.updatedFlags(changed or 1)
                ItemRows.itemRow(modifier, item, flag, action, composer, updated, defaults)
            }
            4 -> {
                val options = first as List<*>
                val onSelect = second as (Any?) -> Unit
                val updated = Composers.updatedFlags(changed or 1)
                ChoiceLists.optionList(modifier, flag, options, onSelect, composer, updated, defaults)
            }
            5 -> {
                val text = first as String
                val onChange = second as (String) -> Unit
                val updated = Composers.updatedFlags(changed or 1)
                LabeledInputs.textInput(modifier, text, flag, onChange, composer, updated, defaults)
            }
            else -> {
                val record = second as RecordItem
                val action = first as () -> Unit
                val updated = Composers.updatedFlags(changed or 1)
                ChoiceRows.entryRow(modifier, flag, record, action, composer, updated, defaults)
            }
        }
    }

    override fun invoke(composer: UiComposer, changedFlags: Int) {
        recompose(composer, changedFlags)
    }
}
