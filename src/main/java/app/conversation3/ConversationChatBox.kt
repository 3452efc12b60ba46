package app.conversation3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import app.chat.ComposeViewModel
import app.chat.ReplyMessageModel
import app.chat.copy
import app.data.EventType
import app.model.state.MessageStatus2
import app.model.state.SystemMessageType
import java.util.UUID
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.infrastructure.utils.getCurrentUtcDate

/**
 * The chat's input box: the do-not-disturb notice of the other party (while it is on, see
 * updateChatTextEntryValue), the message being replied to (sender and text, when there is one), a
 * text field holding the draft of [viewModel], and a send button that sends the draft.
 */
@Composable
fun ConversationChatBox(viewModel: ComposeViewModel) {
    val state by viewModel.uiState.collectAsState()
    val doNotDisturb by viewModel.doNotDisturbState.collectAsState()
    Column(modifier = Modifier.fillMaxWidth()) {
        if (doNotDisturb.isDoNotDisturbOn) {
            Text(text = stringResource(R.string.conversation_do_not_disturb_message, doNotDisturb.displayName))
        }
        state.replyMessage?.let { reply ->
            Text(text = reply.sender.orEmpty())
            Text(text = reply.text.orEmpty())
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            OutlinedTextField(
                value = state.text.first,
                onValueChange = { viewModel.onChatBoxTextChanged(it) },
                modifier = Modifier.weight(1f),
            )
            TextButton(
                onClick = { viewModel.sendChatBoxMessage() },
                enabled = state.showSendButton,
            ) {
                Text(text = stringResource(R.string.action_send))
            }
        }
    }
}

/**
 * The draft changed to [text]: the mentions are moved along with the edit (onTextChanged reads the
 * previous draft, so it runs before the draft is replaced), the mention lookup gets the new text
 * with the cursor at its end, and the box shows the text, its mention ranges and the send button
 * when there is something to send.
 */
fun ComposeViewModel.onChatBoxTextChanged(text: String) {
    onTextChanged(text)
    draftText = text
    cursorPosition = text.length
    updateQuery(text.length, text)
    uiState.update {
        it.copy(
            text = text to mentionRanges(),
            showSendButton = text.isNotBlank(),
            cursorPosition = text.length,
        )
    }
}

/**
 * Sends the draft as a new text message of this conversation from the logged-in user, replying to
 * [ComposeViewModel.replyMessage] when one is set: the box is cleared at once, the message is
 * stored locally as still to be sent (as SendMessageInteractor.createAndSaveMessage stores a new
 * text message), then the messages queued locally are sent. A blank draft sends nothing.
 */
fun ComposeViewModel.sendChatBoxMessage() {
    val text = draftText
    if (text.isBlank()) return
    val reply = replyMessage
    val sentMentions = mentions
    val userId = uiState.value.loggedInUserId
    draftText = ""
    mentions = emptyList()
    replyMessage = null
    cursorPosition = 0
    uiState.update {
        it.copy(
            text = Pair("", emptyList()),
            showSendButton = false,
            showAttachmentOptions = false,
            replyMessage = null,
            mentionSuggestions = listOf(),
            cursorPosition = 0,
        )
    }
    viewModelScope.launch(dispatcher) {
        val message = Message(
            null,
            conversationId,
            userId,
            getCurrentUtcDate(),
            getCurrentUtcDate(),
            text,
            UUID.randomUUID().toString(),
            emptyList(),
            MessageStatus2.ToBeSent,
            isFromSignalR = false,
            deletedOnUtc = null,
            deletedBy = null,
            reply = reply,
            mentions = sentMentions,
        )
        messageRepository.updateLocalStorage(userId, listOf(message), EventType.ComposeMessage)
        sendMessageInteractor.sendPending("chatBox", true)
    }
}

/**
 * Makes [message] the message the next send replies to, and shows it above the text field: its
 * sender's name (from the conversation's participants; empty when the sender is not among them)
 * and its text (a patient file's name for a patient file, nothing for a photo).
 */
fun ComposeViewModel.replyToMessage(message: Message) {
    replyMessage = message
    viewModelScope.launch(dispatcher) {
        val conversation = conversationRepository.getOrFetchConversation(conversationId)
        val sender = conversation?.participants
            ?.find { it.userId == message.sentBy }
            ?.let { PersonNameFormatter.formatFullName(it) }
            .orEmpty()
        val previewText = when (message.type) {
            SystemMessageType.Photo -> null
            SystemMessageType.PatientFile -> message.metadata?.fileName
            else -> message.messageText
        }
        uiState.update { it.copy(replyMessage = ReplyMessageModel(sender, previewText, null)) }
    }
}
