@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contacts.sync

import androidx.compose.foundation.text.TextFieldScrollerPosition

/**
 * Mode 0 is true while the offset is above zero; any other mode is true while the offset is below
 * the maximum.
 */
internal class ScrollRangeCheck(
    val state: TextFieldScrollerPosition,
    val mode: Int // 0=canScrollBackward, otherwise canScrollForward
) : () -> Boolean {
    override operator fun invoke(): Boolean {
        return when (mode) {
            0 -> state.offset > 0f
            else -> state.offset < state.maximum
        }
    }
}
