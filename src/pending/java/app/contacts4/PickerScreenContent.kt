/*
 * Composable wrapper that hands its ten constructor values, unchanged and in the same order, to
 * ConversationScreens.participantSelectionContent. It holds no state, so the constructor must
 * follow that function's parameter order.
 */
package app.contacts4

import androidx.compose.runtime.Composable
import app.consent.state.ViewState
import app.ui.feed.ConversationScreens

class PickerScreenContent(private val model: y0.p_2, private val viewState: ViewState, private val title: String, private val items: List<Any>, private val onSelect: (Any, Any) -> Unit, private val enabled: Boolean, private val onAction: (Any, Any) -> Unit, private val onChange: (Any) -> Unit, private val onDismiss: () -> Unit, private val onDone: (Any) -> Unit) {
    @Composable
    operator fun invoke() {
        ConversationScreens.participantSelectionContent(model, viewState, title, items, onSelect, enabled, onAction, onChange, onDismiss, onDone)
    }

}
