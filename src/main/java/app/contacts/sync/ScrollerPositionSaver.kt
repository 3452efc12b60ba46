/*
 * Saves a text field scroller position as a two-element list, the offset first and then whether
 * the orientation is vertical, so any restore must read them in that order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contacts.sync

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.runtime.saveable.SaverScope

internal object ScrollerPositionSaver : (SaverScope, TextFieldScrollerPosition) -> Any? {
    override fun invoke(scope: SaverScope, position: TextFieldScrollerPosition): Any? {
        return listOf(position.offset, position.orientation == Orientation.Vertical)
    }
}
