/*
 * Composable wrapper that forwards its thirteen constructor values in order to
 * ComposeUtils.ParticipantBottomSheet and holds no state. All nine callbacks go by position, so
 * each must match the target's parameter at the same place.
 */
package app.contacts4

import androidx.compose.runtime.Composable
import app.consent.state.ViewState
import app.ui.feed.ComposeUtils

class SearchScreenContent(private val host: app.sync.T1_2, private val title: String, private val subtitle: String, private val state: ViewState, private val onSelect: (Any, Any) -> Unit, private val onFirst: (Any) -> Unit, private val onSecond: (Any) -> Unit, private val onThird: (Any) -> Unit, private val onFourth: () -> Unit, private val onFifth: () -> Unit, private val onSixth: () -> Unit, private val onSeventh: () -> Unit, private val onEighth: () -> Unit) {
    @Composable
    operator fun invoke() {
        ComposeUtils.ParticipantBottomSheet(host, title, subtitle, state, onSelect, onFirst, onSecond, onThird, onFourth, onFifth, onSixth, onSeventh, onEighth)
    }

}
