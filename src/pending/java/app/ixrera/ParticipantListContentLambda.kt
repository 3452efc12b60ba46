/*
 * Stores the full argument set of the participant list so it can be drawn later. render forwards
 * the modifier, view state, title, item lists, enabled flag and callbacks to
 * ParticipantComposables.ParticipantListContent.
 */
package app.ixrera

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.call.ui.SelectableParticipantItem
import app.participants.ParticipantComposables
import app.consent.state.ViewState

class ParticipantListContentLambda(
    val theme: Modifier,
    val session: ViewState,
    val title: String,
    val items: List<SelectableParticipantItem>,
    val selectedItems: List<SelectableParticipantItem>,
    val onSelect: Function2<SelectableParticipantItem, Boolean, Unit>,
    val enabled: Boolean,
    val onLongPress: Function2<SelectableParticipantItem, Boolean, Unit>,
    val onItemClick: Function1<Int, Unit>,
    val onAction: Function0<Unit>,
    val onDismiss: Function1<Int, Unit>,
    // Recomposition flags handed over by the calling composable.
    val changed: Int,
    val changed1: Int
) {
    @Composable
    fun render() {
        // Arguments are positional: onSelect and onLongPress share one type, as do onItemClick and
        // onDismiss, so swapping either pair still compiles.
        ParticipantComposables.ParticipantListContent(
            theme,
            session,
            title,
            items,
            selectedItems,
            onSelect,
            enabled,
            onLongPress,
            onItemClick,
            onAction,
            onDismiss
        )
    }
}
