/*
 * Composable body that forwards the captured modifier, two indexes and previous/next callbacks to
 * ActionRows.actionRow, together with the composer.
 */
package app.audio

import app.components.ActionRows
import app.concurrency.ComposeRuntime
import app.concurrency.Composer
import ui.alignment.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ActionRowContent(
    val modifier: Modifier,
    val firstIndex: Int,
    val secondIndex: Int,
    val onPrevious: () -> Unit,
    val onNext: () -> Unit,
    val changed: Int,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * p2 is not read; 1 is ORed into changed before updateChangedFlags, and changedFlags passes
     * through unchanged.
     */
    override fun invoke(p1: Composer, p2: Int) {
        ActionRows.actionRow(
            modifier, firstIndex, secondIndex, onPrevious, onNext,
            p1, ComposeRuntime.updateChangedFlags(changed or 1), changedFlags
        )
    }
}
