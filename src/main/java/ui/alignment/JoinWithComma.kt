/*
 * Fold step that adds a modifier element's text, putting a comma before it unless the accumulated
 * text is still empty.
 */
package ui.alignment

import androidx.compose.ui.Modifier

object JoinWithComma : (String, Modifier.Element) -> String {
    override fun invoke(current: String, element: Modifier.Element): String {
        return if (current.isEmpty()) element.toString() else "$current, $element"
    }
}
