package components

import androidx.compose.ui.text.AnnotatedString

/**
 * One entry of a menu list: an id for the caller, the title, optional detail lines shown under
 * it, and whether it is a destructive action (drawn in the error colour).
 */
data class MenuItem(
    val id: String,
    val title: AnnotatedString,
    val details: List<AnnotatedString>,
    val isDestructive: Boolean
)
