package app.util4

import app.ui.conversation2.MessageUiModel
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.LoggedInUser
import nz.co.dravonia.app.infrastructure.models.rpc.Message

/**
 * The list item of a message in a conversation: it is the current user's when the signed-in user
 * sent it; a patient mismatch is a message whose patient uid differs from the conversation
 * patient's uid (both must be known); a video call's duration is given in whole minutes.
 */
fun toMessageItem(message: Message, conversation: Conversation): MessageUiModel {
    val isCurrentUser = message.sentBy == LoggedInUser.userId
    val messageUid = message.metadata?.uid
    val conversationUid = conversation.patientData?.uid
    val isPatientMismatch = messageUid != null && conversationUid != null && messageUid != conversationUid
    val callDurationInMinutes = message.metadata?.resourceCallDurationInSeconds?.let { (it / 60).toInt() }
    return MessageUiModel(isCurrentUser, conversation, message, isPatientMismatch, callDurationInMinutes)
}
