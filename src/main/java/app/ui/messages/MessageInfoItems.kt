package app.ui.messages

import app.data.MessageContentUIO
import app.data.MessageHeaderUIO
import app.data.MessageParticipantUIO
import app.model.state.ReadStatus
import app.util4.toMessageItem
import kotlinx.coroutines.flow.update
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.infrastructure.utils.formatDate
import sync.SortComparator

/*
 * The rows of the message info screen (ConversationFragment, opened by MessageStatusActivity for one
 * message): the message itself, then who deleted it, who has seen it and who it was delivered to.
 * This is MessageInfoViewModel.updateMessageInfo, which the build only has merged
 * into app.coroutines.CoroutineLambda (case 20); MessageInfoViewModel is ConversationViewModel2.
 */

/**
 * Replaces the screen's rows with those of [message] in the conversation [conversationId]. A null
 * message, or a conversation that cannot be found, leaves the state unchanged.
 */
suspend fun ConversationViewModel2.updateMessageInfo(conversationId: String, message: Message?) {
    if (message == null) return
    val conversation = conversationRepository.getOrFetchConversation(conversationId) ?: return
    val participants = conversation.participants
    // Mutable so entries of users who have already seen the message can be removed
    val pendingDelivered = message.statuses.filter { it.status == ReadStatus.Delivered }
        .sortedWith(SortComparator(5)).toMutableList()
    val seenStatuses = message.statuses.filter { it.status == ReadStatus.Read }
    // If a specific user has seen the message, remove a delivered entry for that same user. Each
    // Read entry removes at most one Delivered entry for its user; a surplus stays.
    for (status in seenStatuses) {
        pendingDelivered.find { it.createdBy == status.createdBy }?.let { pendingDelivered.remove(it) }
    }
    val messageId = message.marker
    // The content item always comes first, followed in fixed order by the deleted, seen and
    // delivered sections.
    val result = mutableListOf<Any>(MessageContentUIO(toMessageItem(message, conversation)))
    // Show who deleted, if applicable; only when the deleting user is among the participants.
    message.deletedBy.let { deletedBy ->
        val deletingParticipant = participants?.find { it.userId == deletedBy }
        if (deletingParticipant != null) {
            result.add(MessageHeaderUIO("DELETED BY"))
            result.add(MessageParticipantUIO(deletingParticipant, messageId, message.deletedOnUtc?.formatDate(TIME_FORMAT, null)))
        }
    }
    if (seenStatuses.isNotEmpty()) {
        result.add(MessageHeaderUIO("SEEN BY"))
        // Oldest first. A status whose user is not among the participants is still added, with a
        // null participant.
        for (status in seenStatuses.sortedBy { it.createdOnUtc }) {
            result.add(MessageParticipantUIO(participants?.find { it.userId == status.createdBy }, messageId, status.createdOnUtc?.formatDate(TIME_FORMAT, null)))
        }
    }
    if (pendingDelivered.isNotEmpty()) {
        result.add(MessageHeaderUIO(2131231214, "DELIVERED TO"))
        for (status in pendingDelivered.sortedBy { it.createdOnUtc }) {
            result.add(MessageParticipantUIO(participants?.find { it.userId == status.createdBy }, messageId, status.createdOnUtc?.formatDate(TIME_FORMAT, null)))
        }
    }
    // The state is replaced with a copy of the list built here.
    state.update { result.toList() }
}

/** How the rows show when a status was set, in the device's time zone. */
private const val TIME_FORMAT = "dd MMM yyyy h:mm a"
