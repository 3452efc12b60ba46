/*
 * Holds the compose box state for one conversation and produces @-mention suggestions. Text edits
 * go through onTextChanged, which keeps the stored mentions aligned with the new text. It must run
 * before draftText is replaced, because it measures the change against the old draftText. Text and
 * cursor updates reach updateQuery, and a collector in init turns the latest one into filtered
 * participant suggestions in uiState. Participants come from the conversation repository, and each
 * latest-message emission fires updatePreviewEvents.
 */
package app.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import crash.CrashReporter
import app.auth2.ChatConversation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import mention.MentionFinder
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.infrastructure.models.rpc.MessageMention
import nz.co.dravonia.app.infrastructure.utils.Marker
import app.repository2.ConversationRepository
import repository.MessageRepository
import repository.UserActionRepository
import app.repository2.UserInfoRepository

class ComposeViewModel(
    val conversationId: String,
    val userActionRepo: UserActionRepository,
    val userInfoRepo: UserInfoRepository,
    val conversationRepository: ConversationRepository,
    val messageRepository: MessageRepository,
    val sendMessageInteractor: ChatConversation,
    val imageUrlResolver: Marker,
    val crashReport: CrashReporter,
    val dispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Message being replied to; the send actions pass it as replyingTo and reset it, and onMarker
     * uses its id.
     */
    var replyMessage: Message? = null

    /**
     * Read when a suggestion is picked to find the mention range being completed; updateQuery does
     * not write it.
     */
    var cursorPosition = 0
    val mentionFinder = MentionFinder()
    /**
     * Last accepted draft; onTextChanged compares the new text's length against it, so it must
     * still hold the old text during that call.
     */
    var draftText = ""
    var mentions = emptyList<MessageMention>()

    val uiState = MutableStateFlow(chatBoxViewState(
        text = Pair("", emptyList()),
        showSendButton = false,
        showAttachmentOptions = false,
        replyMessage = null,
        mentionSuggestions = emptyList(),
        userId = userInfoRepo.getUserId() ?: "",
        cursorPosition = 0
    ))
    /**
     * Emits once per latest-message emission; with no replay or buffer, the signal is dropped when
     * nobody is collecting.
     */
    val updatePreviewEvents = MutableSharedFlow<Unit>()
    /**
     * Latest (text, cursor) pair to suggest for; null yields an empty list. As a StateFlow,
     * setting an equal pair again does not re-run the search.
     */
    val suggestionQuery = MutableStateFlow<Pair<String, Int>?>(null)

    init {
        viewModelScope.launch(dispatcher) {
            // collectLatest cancels a search still loading the conversation when a newer query
            // arrives, so only the newest query's suggestions are written.
            suggestionQuery.collectLatest { query ->
                val suggestions = if (query == null) {
                    emptyList()
                } else {
                    findMentionSuggestion(
                        mentionFinder.findMentionRanges(query.first, query.second),
                        query.second,
                        query.first
                    )
                }
                uiState.update { it.copy(mentionSuggestions = suggestions) }
            }
        }

        viewModelScope.launch {
            messageRepository.getLatestConversationMessage(conversationId)
                .collectLatest {
                    updatePreviewEvents.emit(Unit)
                }
        }
    }

    private suspend fun findMentionSuggestion(
        positions: List<IntRange>?,
        cursorPosition: Int,
        text: String
    ): List<Participant> {
        // Suggestions are offered only when the conversation has more than one participant,
        // counting those who have left.
        if (!hasMultipleParticipants()) {
            return emptyList()
        }
        // Picks the first finder range that contains the cursor, both ends inclusive; no such
        // range means the cursor is not in a mention word.
        val selectedPosition =
            positions?.firstOrNull { cursorPosition in it }
                ?: return emptyList()
        val end = selectedPosition.last
        val start = selectedPosition.first
        // The query is the range text with end excluded, after its last "@": for "hi @an" and
        // range 3..6, substring(3, 6) is "@an" and the query is "an". An out-of-bounds range is
        // reported and gives no suggestions.
        val query = runCatching {
            text.substring(start, end).substringAfterLast("@")
        }.getOrElse {
            crashReport.recordException(it)
            return emptyList()
        }
        // An existing mention overlapping the typed word means it was already completed
        val mentionPosition =
            mentionRanges()
                .sortedBy { it.first }
                .firstOrNull { it.first <= end && start <= it.last }

        // If the first overlapping mention, in start order, already reads as this query after its
        // "@", the word is a finished mention and nothing is suggested.
        if (mentionPosition != null) {
            val mention = text.substring(mentionPosition.first, mentionPosition.last)
            if (mention.substringAfterLast("@") == query) {
                return emptyList()
            }
        }
        return searchParticipants(query)
    }

    fun mentionRanges(): List<IntRange> = mentions.map {
        IntRange(
            it.index,
            it.index + it.name.length
        )
    }

    // Moves each mention by the first offset at which its name still matches the text; drops it otherwise
    private fun shiftMentions(text: String, diff: IntProgression) {
        // Offsets are tried in diff order: old "hi @Ann" with "@Ann" at 3, new "xhi @Ann", diff
        // 0..1; offset 0 reads "i @A", offset 1 reads "@Ann", so the index becomes 4.
        mentions = mentions.mapNotNull { mention ->
            val newIndex = diff.firstOrNull { pos ->
                text.regionMatches(
                    thisOffset = mention.index + pos,
                    other = mention.name,
                    otherOffset = 0,
                    length = mention.name.length
                )
            }
            if (newIndex != null) mention.copy(index = mention.index + newIndex) else null
        }
    }

    /**
     * Null if the repository returns null.
     */
    private suspend fun loadConversation(): Conversation? =
        conversationRepository.getOrFetchConversation(conversationId)

    private suspend fun searchParticipants(query: String): List<Participant> {
        val participants =
            loadConversation()?.participants?.filter { it.leftOnUtc == null } ?: return emptyList()
        return participants
            .filter {
                // A blank query matches every active participant; otherwise the first, last or
                // full name must contain it, ignoring case.
                if (query.isBlank()) true
                else {
                    it.firstName.contains(query, ignoreCase = true) ||
                            it.lastName.contains(query, ignoreCase = true) ||
                            PersonNameFormatter.formatFullName(it).contains(query, ignoreCase = true)
                }
            }
            .sortedBy { PersonNameFormatter.formatFullName(it) }
    }

    private suspend fun hasMultipleParticipants(): Boolean =
        loadConversation()?.participants?.size?.let { it > 1 } == true

    fun updateQuery(cursorPosition: Int, newText: String) {
        suggestionQuery.update {
            Pair(newText, cursorPosition)
        }
    }

    // Returns whether the set of mentions changed
    fun onTextChanged(draftText: String?): Boolean {
        val oldMentions = mentions.toSet()
        if (draftText.isNullOrBlank()) {
            mentions = listOf()
        } else {
            // Growth by n tries offsets 0..n, so a mention stays or moves right by up to n;
            // shrinking by n tries 0 down to -n.
            if (draftText.length > this.draftText.length) {
                shiftMentions(draftText, 0..draftText.length - this.draftText.length)
            } else if (draftText.length < this.draftText.length) {
                shiftMentions(draftText, 0 downTo draftText.length - this.draftText.length)
            } else {
                // At the same length, a mention survives only where its name still matches at its
                // current index.
                mentions = mentions.filter {
                    draftText.regionMatches(
                        thisOffset = it.index,
                        other = it.name,
                        otherOffset = 0,
                        length = it.name.length
                    )
                }
            }
        }
        // Compared as sets, so reordering alone does not count as a change.
        return oldMentions != mentions.toSet()
    }

    fun onMarker(marker: String) {
        viewModelScope.launch(dispatcher) {
            // Checks that the coroutine is still active before writing the marker against the
            // current reply message's id.
            if (currentCoroutineContext().isActive) {
                messageRepository.updateMessageMarker(replyMessage?.id?.toString().orEmpty(), marker)
            }
        }
    }
}
