package ui.alignment

import ui.alignment.n_2

object JoinWithComma : (String, n_2) -> String {
    override fun invoke(current: String, element: n_2): String {
        // The first element gets no leading separator; later ones are appended after ", ".
        return if (current.isEmpty()) element.toString() else "$current, $element"
    }
}
