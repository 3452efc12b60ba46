/*
 * Renders the chat composer as a Compose content lambda. Variant 0 stacks three parts in a Column:
 * an animated attachment-options panel, an animated list of mention suggestions, and the text
 * input. Any other variant wraps the same layout in a Surface by building a copy of itself with
 * variant 0 and invoking it. All callbacks and state arrive through the constructor and are passed
 * straight to the child components.
 */
package app.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util4.ScreenComponents
import nz.co.dravonia.app.infrastructure.models.Participant

/**
 * Every field is a val read on each invoke and the class keeps no other state, so showing new
 * values takes a new instance.
 */
class ComposerContentLambda(
    val expanded: Boolean,
    val items: List<Participant>,
    val spacing: Float,
    val selection: Pair<String, List<IntRange>>,
    val maxLength: Int,
    val textState: ReplyMessageModel,
    val isSending: Boolean,
    val onSend: (Composer, Int) -> Unit,
    val onCancel: () -> Unit,
    val onSubmit: () -> Unit,
    val onDismiss: () -> Unit,
    val onSelect: (Any) -> Unit,
    val placeholder: String,
    val onTextChange: (Any) -> Unit,
    val variant: Int
) : Function2<Composer, Int, Unit> {

    @Composable
    fun renderContent(composer: Composer, flags: Int) {
        when (variant) {
            0 -> Column {
                AnimatedVisibility(
                    visible = expanded,
                    modifier = Modifier.height(148.dp),
                ) {
                    AttachmentOptions(onSelect)
                }
                val hasItems = items.isNotEmpty()
                // The suggestion panel is visible only while items is non-empty, and its height is
                // spacing in dp, so a spacing of 0 collapses it even when suggestions exist.
                AnimatedVisibility(
                    visible = hasItems,
                    modifier = Modifier.height(spacing.dp),
                ) {
                    Column {
                        items.forEach { participant ->
                            ScreenComponents.MentionSuggestionItem(participant, placeholder, onTextChange)
                        }
                    }
                }
                ScreenComponents.ComposerInput(
                    selection,
                    maxLength,
                    textState,
                    isSending,
                    onSend,
                    onCancel,
                    onSubmit,
                    onDismiss,
                )
            }
            else -> Surface {
                // Nesting stops after one level because the copy is built with variant 0, which
                // takes the Column branch.
                ComposerContentLambda(
                    expanded = expanded,
                    items = items,
                    spacing = spacing,
                    selection = selection,
                    maxLength = maxLength,
                    textState = textState,
                    isSending = isSending,
                    onSend = onSend,
                    onCancel = onCancel,
                    onSubmit = onSubmit,
                    onDismiss = onDismiss,
                    onSelect = onSelect,
                    placeholder = placeholder,
                    onTextChange = onTextChange,
                    variant = 0
                ).invoke(currentComposer, 0)
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        renderContent(composer, changed)
    }

}
