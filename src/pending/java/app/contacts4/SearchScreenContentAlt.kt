/*
 * Composable wrapper that forwards its fourteen constructor values in order to
 * ComposeUtils.SearchableParticipantList and keeps no state. The nine callbacks and the enabled
 * and multiSelect flags go by position, so their order must match the target's parameters.
 */
package app.contacts4

import androidx.compose.runtime.Composable
import app.consent.state.ViewState
import app.ui.feed.ComposeUtils

class SearchScreenContentAlt(private val host: y0.p_2, private val title: String, private val enabled: Boolean, private val state: ViewState, private val onSelect: (Any) -> Unit, private val onFirst: (Any) -> Unit, private val multiSelect: Boolean, private val onSecond: (Any, Any) -> Unit, private val onThird: (Any) -> Unit, private val onFourth: () -> Unit, private val onFifth: () -> Unit, private val onSixth: () -> Unit, private val onSeventh: () -> Unit, private val onEighth: () -> Unit) {
    @Composable
    operator fun invoke() {
        ComposeUtils.SearchableParticipantList(host, title, enabled, state, onSelect, onFirst, multiSelect, onSecond, onThird, onFourth, onFifth, onSixth, onSeventh, onEighth)
    }

}
