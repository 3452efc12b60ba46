/*
 * Draws the conversation details body inside the padding it receives. Unless the skip check holds,
 * it builds a modifier from the padding and passes the stored state, flags and callbacks to
 * ConversationDetailsContent. onChange is wrapped in a SheetActionCallback and onEmpty in a
 * ContentLayoutRoute, and both wrappers share the stored scope and source.
 */
package app.conversation4

import Bb.c_2
import Y.W_2
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.d_2
import app.ui.conversation.ConversationDetailsContent
import app.ui.lambdas.ContentLayoutRoute
import app.sync.T1_2
import kotlinx.coroutines.CoroutineScope
import app.concurrency.m_2
import app.concurrency.q_2

/**
 * Every value is fixed at construction, so each invocation passes the same state and callbacks;
 * only padding, composer and changed vary.
 */
internal class ContentLayout(
    val state: ConversationDetailsUIO,
    val isPadded: Boolean,
    val isEnabled: Boolean,
    val isSelected: Boolean,
    val isExpanded: Boolean,
    val isVisible: Boolean,
    val onItemClick: Function1<*, Unit>,
    val onAction: Function0<Unit>,
    val onContentChange: Function2<*, *, Unit>,
    val onSelect: Function1<*, Unit>,
    val onDismiss: Function0<Unit>,
    val onConfirm: Function0<Unit>,
    val onRetry: Function0<Unit>,
    val onLongPress: Function0<Unit>,
    val onOpen: Function0<Unit>,
    val onClose: Function0<Unit>,
    val onChange: Function1<*, Unit>,
    val scope: CoroutineScope,
    val source: T1_2,
    val onEmpty: Function0<Unit>
) : c_2<W_2, m_2, Int, Unit> {
    override fun invoke(padding: W_2, composer: m_2, changed: Int) {
        // The content is skipped when the padding is unchanged and recomposition allows it
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if ((composer as q_2).g(padding)) 4 else 2)
        } else {
            changed
        }
        // Mask 0x5b keeps bits 0, 1, 3, 4 and 6. Only a result of exactly 18 (bits 1 and 4) lets
        // B() choose P(). Dirty 2 masks to 2, so the content is composed; dirty 18 masks to 18.
        if ((dirty and 0x5b) == 18 && (composer as q_2).B()) {
            (composer as q_2).P()
        } else {
            val modifier = d_2.b(a_2.l(y0.m_2.b, padding), 1.0f)
            // Arguments are positional, so the order of the stored fields here must match
            // ConversationDetailsContent's parameters.
            ConversationDetailsContent(
                modifier,
                state,
                isPadded,
                isEnabled,
                isSelected,
                isExpanded,
                isVisible,
                SheetActionCallback(onChange, scope, source, 5),
                onItemClick,
                onAction,
                onContentChange,
                onSelect,
                onDismiss,
                onConfirm,
                onRetry,
                onLongPress,
                onOpen,
                onClose,
                ContentLayoutRoute(8, onEmpty, scope, source),
                composer,
                64,
                0,
                0
            )
        }
    }
}
