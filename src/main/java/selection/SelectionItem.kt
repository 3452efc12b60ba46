package selection

/**
 * One entry of a single-choice list: [id] is what the choice stands for (a workspace id, or the
 * default entry's own text), [name] is the text shown, and [isSelected] marks the chosen entry.
 */
data class SelectionItem(
    val id: String,
    val name: String,
    val isSelected: Boolean,
)
