/*
 * When a participant other than the current user is picked, replaces the conversation state with a
 * copy of the current one, stores the participant in imageUriState and returns true. Picking
 * oneself leaves the state alone and returns false.
 */
package app.conversation4

import nz.co.dravonia.app.infrastructure.models.Participant

internal class ParticipantUpdater(private val receiver: ConversationDetailsViewModel) : Function1<Participant, Boolean> {
    override fun invoke(participant: Participant): Boolean {
        val changed: Boolean
        // The current user cannot select themselves
        if (receiver.userInfoInteractor.getCurrentUser() != participant.userId) {
            val current: ConversationDetailsUIO? = receiver.getConversation()
            // If there is no current conversation, updated is null, so conversationState is set to
            // null.
            val updated: ConversationDetailsUIO? = current?.let { ConversationDetailsUIO.copy(it, null, ConversationOptions.first, 2) }
            receiver.conversationState.value = updated
            receiver.imageUriState.value = participant
            changed = true
        } else {
            changed = false
        }
        return changed
    }
}
