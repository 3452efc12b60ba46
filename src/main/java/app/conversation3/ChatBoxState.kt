package app.conversation3

import app.chat.ComposeViewModel
import app.chat.copy
import app.conversation.MessageRepositoryImpl as LocalMessageStore
import app.data.MessageDraftEntity
import app.repository2.MessageRepositoryImpl
import java.util.WeakHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import nz.co.dravonia.app.infrastructure.models.Participant
import timber.log.Timber

/*
 * What the chat screen (ConversationFragment) hands its chat box view model beyond the draft
 * itself: the draft is saved when the screen goes, the conversation's do-not-disturb state and its
 * participants. ComposeViewModel (src/main) has no field for the do-not-disturb state, so it is
 * kept here, one per chat box view model, for as long as that view model is in use.
 */

private val doNotDisturbStates = WeakHashMap<ComposeViewModel, MutableStateFlow<DoNotDisturbState>>()

/** The do-not-disturb state of the other party that the chat box shows (off until told). */
val ComposeViewModel.doNotDisturbState: StateFlow<DoNotDisturbState>
    get() = doNotDisturbFlow()

private fun ComposeViewModel.doNotDisturbFlow(): MutableStateFlow<DoNotDisturbState> =
    synchronized(doNotDisturbStates) {
        doNotDisturbStates.getOrPut(this) { MutableStateFlow(DoNotDisturbState(false, "")) }
    }

/**
 * The chat box shows [state] by its text entry: while do-not-disturb is on, a notice naming
 * [DoNotDisturbState.displayName] (as the conversation screen's do-not-disturb banner does,
 * ConversationUiObserver); nothing when it is off.
 */
fun ComposeViewModel.updateChatTextEntryValue(state: DoNotDisturbState) {
    doNotDisturbFlow().value = state
}

/**
 * The conversation's participants changed: mention suggestions that are showing keep only the
 * participants still in the conversation (in [participants] and not left), so nobody who has left
 * can be mentioned from a list opened before they left.
 */
fun ComposeViewModel.setParticipants(participants: List<Participant>) {
    val activeIds = participants.filter { it.leftOnUtc == null }.map { it.userId }.toSet()
    uiState.update { state ->
        @Suppress("UNCHECKED_CAST")
        val suggestions = state.mentionSuggestions as List<Participant>
        if (suggestions.all { it.userId in activeIds }) state
        else state.copy(mentionSuggestions = suggestions.filter { it.userId in activeIds })
    }
}

/**
 * Keeps the unsent draft of the conversation (SaveDraftCoroutine): with text
 * or a message being replied to, the text, the reply's id and the mentions are stored as the
 * conversation's draft; otherwise the conversation's draft is deleted (mentions alone keep no
 * draft). The draft table is the message store's draft DAO, reached through the repository as
 * SaveDraftCoroutine reaches it.
 */
suspend fun ComposeViewModel.saveDraft() {
    // Only the message store (repository2.MessageRepositoryImpl) has the draft table; a chat box
    // built with another message repository keeps no draft.
    val repository = messageRepository as? MessageRepositoryImpl ?: run {
        Timber.w("saveDraft: no draft store for %s", conversationId)
        return
    }
    val reply = replyMessage
    if (draftText.isNotEmpty() || reply != null) {
        (repository.localDataSource as LocalMessageStore).draftDao.upsert(
            MessageDraftEntity(conversationId, draftText, reply?.id, mentions.map { it.toEntity() })
        )
    } else {
        // MessageRepositoryImpl.deleteConversation deletes the conversation's draft row.
        repository.deleteConversation(conversationId)
    }
}
