/*
 * Captures the arguments of one of four composable calls so the call can be replayed when it is
 * invoked with a composer and a number. The calls are a row item, a column item, a list section
 * and a pair row. Constructors store the arguments in six generic slots and two Int fields, and
 * the slot each value uses depends on kind. render reads the slots back under the same kind and
 * calls the target function with the updated changed word. invoke unwraps its arguments and
 * delegates to render, so each constructor's slot layout must match its branch in render.
 */
package shared

import common.Common
import items.ItemViews
import kotlin.jvm.internal.Lambda
import layout.ColumnScope
import layout.RowScope
import model.ItemContent
import app.concurrency.Composer
import runtime.RecomposeFlags
import screens.ScreenViews
import selection.SelectionState
import ui.alignment.Modifier

/**
 * Restart lambda shared by several composables; [kind] selects the composable
 * that is called again with the captured arguments.
 */
class ScopedRestartLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * 0 is the row item, 1 the column item, 2 the list section and 3 the pair row. The first
     * constructor takes kind from its caller, and the other two fix it.
     */
    @JvmField val kind: Int
    /**
     * Slot types change with kind: kinds 0 and 1 keep the scope in first, while kind 2 keeps the
     * header there and its text in fifth.
     */
    @JvmField val first: Any?
    @JvmField val flag: Boolean
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Function<*>?
    @JvmField val firstInt: Int
    /**
     * firstInt and secondInt hold changed and defaults for kinds 0 to 2, but index and changed for
     * kind 3.
     */
    @JvmField val secondInt: Int

    /**
     * Kind 0 expects a RowScope in scope and kind 1 a ColumnScope, because render casts first to
     * that type.
     */
    constructor(
        scope: Any?,
        flag: Boolean,
        modifier: Modifier?,
        type: ItemType?,
        state: ItemState?,
        text: String?,
        content: ItemContent?,
        changed: Int,
        defaults: Int,
        kind: Int
    ) : super(2) {
        // Any value other than 0 or 1 sends these slots to a branch that casts them to unrelated
        // types.
        this.kind = kind
        first = scope
        this.flag = flag
        second = modifier
        third = type
        fourth = state
        fifth = text
        sixth = content
        firstInt = changed
        secondInt = defaults
    }

    fun render(composer: Composer?, flags: Int) {
        when (kind) {
            0 -> {
                val rowScope = first as RowScope?
                val modifier = second as Modifier?
                val type = third as ItemType?
                val state = fourth as ItemState?
                val text = fifth as String?
                val content = sixth as ItemContent?
                val updated = RecomposeFlags.updateChangedFlags(firstInt or 1)
                // Both item branches pass the flag after the scope and before the modifier.
                ItemViews.rowItem(rowScope, flag, modifier, type, state, text, content, composer, updated, secondInt)
                return
            }
            1 -> {
                val columnScope = first as ColumnScope?
                val modifier = second as Modifier?
                val type = third as ItemType?
                val state = fourth as ItemState?
                val text = fifth as String?
                val content = sixth as ItemContent?
                val updated = RecomposeFlags.updateChangedFlags(firstInt or 1)
                ItemViews.columnItem(columnScope, flag, modifier, type, state, text, content, composer, updated, secondInt)
                return
            }
            2 -> {
                // The list section receives text as its first argument even though it is stored in
                // fifth.
                val text = fifth as String?
                val header = first as Function2<*, *, *>?
                val onFirstAction = second as Function0<*>?
                val entries = third as List<*>?
                val onSecondAction = fourth as Function0<*>?
                val onSelect = sixth as Function1<*, *>?
                val updated = RecomposeFlags.updateChangedFlags(firstInt or 1)
                Common.listSection(text, header, flag, onFirstAction, entries, onSecondAction, onSelect, composer, updated, secondInt)
                return
            }
            else -> {
                // Each slot here holds the pair-row values in the order the kind-3 constructor
                // wrote them.
                val pair = first as Pair<*, *>?
                val selection = second as SelectionState?
                val onChange = third as Function2<*, *, *>?
                val onFirstAction = fourth as Function0<*>?
                val onSecondAction = fifth as Function0<*>?
                val onThirdAction = sixth as Function0<*>?
                // In this variant the first int is an argument and the second one holds the changed flags
                val updated = RecomposeFlags.updateChangedFlags(secondInt or 1)
                // pairRow takes the index right after the pair and receives no defaults word.
                ScreenViews.pairRow(pair, firstInt, selection, flag, onChange, onFirstAction, onSecondAction, onThirdAction, composer, updated)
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
     * This placement must match the kind-2 branch of render, which reads each value from the slot
     * written here.
     */
    constructor(
        text: String?,
        header: Function2<*, *, *>?,
        flag: Boolean,
        onFirstAction: Function0<*>?,
        entries: List<*>?,
        onSecondAction: Function0<*>?,
        onSelect: Function1<*, *>?,
        changed: Int,
        defaults: Int
    ) : super(2) {
        kind = 2
        fifth = text
        first = header
        this.flag = flag
        second = onFirstAction
        third = entries
        fourth = onSecondAction
        sixth = onSelect
        firstInt = changed
        secondInt = defaults
    }

    constructor(
        pair: Pair<*, *>?,
        index: Int,
        selection: SelectionState?,
        flag: Boolean,
        onChange: Function2<*, *, *>?,
        onFirstAction: Function0<*>?,
        onSecondAction: Function0<*>?,
        onThirdAction: Function0<*>?,
        changed: Int
    ) : super(2) {
        // Kind 3 stores the index in firstInt and changed in secondInt, the reverse of the other
        // constructors.
        kind = 3
        first = pair
        firstInt = index
        second = selection
        this.flag = flag
        third = onChange
        fourth = onFirstAction
        fifth = onSecondAction
        sixth = onThirdAction
        secondInt = changed
    }
}
