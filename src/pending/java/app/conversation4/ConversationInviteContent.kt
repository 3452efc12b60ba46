/*
 * Fills the lazy list for the conversation invite screen. It adds a header item built from the
 * details and callbacks, one row per participant, and a footer item only while the user has not
 * left. A kind-0 ParticipantItemRenderer draws the participant rows, passing dismiss clicks to
 * onDismiss. Their content type comes from a kind-0 ItemListRenderer lookup over the same list.
 */
package app.conversation4

import androidx.compose.foundation.lazy.LazyListScope
import app.consent.compose.SwitchLambda2
import app.ui.callbacks.NoOpCallbacks

class ConversationInviteContent(val viewModel:app.conversation4.ConversationDetailsUIO, val onBack: () -> Unit, val onRetry: () -> Unit, val onAccept: (String, String) -> Unit, val onParticipantClick: (String) -> Unit, val onLinkClick: (String) -> Unit, val onDismiss: (String) -> Unit, val onFooter: () -> Unit):(LazyListScope)->Unit
{
    override operator fun invoke(lazyListScope: LazyListScope): Unit {
        lazyListScope.item(
            content = IxreRaComposable(
                viewModel,
                NoOpCallbacks,
                onBack,
                onRetry,
                onAccept,
                onParticipantClick,
                onLinkClick
            )
        )
        val participantRenderer = ParticipantItemRenderer(viewModel.participantsList, viewModel, onDismiss, 0)
        // A null key makes Compose identify rows by position, so state tied to a row follows its
        // index rather than the participant.
        lazyListScope.items(
            viewModel.participantsList.size,
            null,
            contentType = ItemListRenderer(InviteListSlots.placeholderSlot, viewModel.participantsList, 0),
            itemContent = { index -> participantRenderer.renderItem(this, index) }
        )
        if (!viewModel.hasLeft) {
            lazyListScope.item(content = SwitchLambda2(5, viewModel, onFooter))
        }
        return
    }
}
