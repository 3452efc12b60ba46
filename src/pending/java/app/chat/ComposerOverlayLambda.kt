/*
 * Adapts ScreenComponents.ChatComposer to a (Composer, Int) lambda so it can be invoked again with
 * the arguments captured at construction.
 */
package app.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.util4.ScreenComponents

class ComposerOverlayLambda(
    val selection: Pair<String, List<IntRange>>,
    val maxLines: Int,
    val expanded: Boolean,
    val isSending: Boolean,
    val textState: ReplyMessageModel,
    val items: List<Any>,
    val onSend: (Composer, Int) -> Unit,
    val onCancel: () -> Unit,
    val onSubmit: () -> Unit,
    val onDismiss: () -> Unit,
    val onSelect: (Any) -> Unit,
    val onTextChange: (Any) -> Unit,
    val placeholder: String,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming flags are not used. The stored changed value, with its lowest bit set, and
     * changed1 each go through updateChangedFlags, while defaults is passed unchanged.
     */
    override fun invoke(composer: Composer, flags: Int) {
        ScreenComponents.ChatComposer(
            selection,
            maxLines,
            expanded,
            isSending,
            textState,
            items,
            onSend,
            onCancel,
            onSubmit,
            onDismiss,
            onSelect,
            onTextChange,
            placeholder,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            defaults,
        )
    }

}
