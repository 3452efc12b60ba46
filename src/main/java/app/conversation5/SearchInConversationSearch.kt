package app.conversation5

import java.text.DateFormat
import java.util.WeakHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter
import nz.co.dravonia.app.infrastructure.models.response.BadgeSize
import nz.co.dravonia.app.infrastructure.models.rpc.Message
import nz.co.dravonia.app.infrastructure.utils.SizeOption

/*
 * The search screen's (ConversationFragment's) calls on its view model, and the search itself
 * (LastSentDateUpdate runs searchPage). SearchInConversationViewModel (Java) keeps only its state,
 * so the query, the conversation's participants and the clicked results are kept here, one set
 * per view model, for as long as that view model is in use.
 */

/** How many results one page of the search holds. */
private const val PAGE_SIZE = 20

private class SearchSession {
    var query: String = ""
    var participants: List<Participant> = emptyList()
    val openMessageEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
}

private val sessions = WeakHashMap<SearchInConversationViewModel, SearchSession>()

private val SearchInConversationViewModel.session: SearchSession
    get() = synchronized(sessions) { sessions.getOrPut(this) { SearchSession() } }

/**
 * Starts the search: the conversation's participants are loaded (the results show who sent each
 * message); with a [query], it is searched at once, otherwise the screen stays in its initial step.
 */
suspend fun SearchInConversationViewModel.init(query: String?) {
    session.participants = conversationInteractor.fetchConversation(conversationId)?.participants.orEmpty()
    if (query != null) {
        search(query)
    }
}

/** The user typed [query]: it is searched from the first page (a blank query clears the results). */
fun SearchInConversationViewModel.search(query: String) {
    session.query = query.trim()
    search(false)
}

/** The markers of the results the user clicked; the screen opens the conversation at each. */
val SearchInConversationViewModel.openMessageEvents: SharedFlow<String>
    get() = session.openMessageEvents

/**
 * The user clicked a result: the results adapter hands over its message's marker, which is to be
 * opened.
 */
fun SearchInConversationViewModel.onResultClicked(marker: Any?) {
    session.openMessageEvents.tryEmit(marker as? String ?: return)
}

/**
 * Loads the page the state asks for and puts it in the state: while loading more, the next page
 * below the last result's sent date is appended (nothing when there is no next page); otherwise
 * the first page replaces the results. A blank query brings the screen back to its initial step. A
 * full page means there may be more. A failure is kept in the state's error.
 */
suspend fun SearchInConversationViewModel.searchPage() {
    val query = session.query
    val current = uiState.value
    val loadMore = current.isLoadingMore
    if (query.isBlank()) {
        uiState.value = SearchInConversationViewState(
            true, current.initialTitle, current.initialDesc, emptyList<Any>(), null, true, false, false, null
        )
        return
    }
    if (loadMore && !current.hasNextPage) {
        uiState.value = SearchInConversationViewState(
            current.isInit, current.initialTitle, current.initialDesc, current.result, current.lastDate,
            false, false, false, current.error
        )
        return
    }
    try {
        val search = searchMessageInteractor as? ConversationMessageSearch
            ?: throw IllegalStateException("No message search for $conversationId")
        val before = if (loadMore) current.lastDate else null
        val messages = search.searchMessages(conversationId, query, before, PAGE_SIZE)
        val participants = session.participants
        val results = messages.map { it.toSearchResult(this, query, participants) }
        uiState.value = SearchInConversationViewState(
            false,
            current.initialTitle,
            current.initialDesc,
            if (loadMore) current.result + results else results,
            messages.lastOrNull()?.sentOnUtc ?: before,
            messages.size == PAGE_SIZE,
            false,
            false,
            null,
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        uiState.value = SearchInConversationViewState(
            current.isInit, current.initialTitle, current.initialDesc, current.result, current.lastDate,
            current.hasNextPage, false, false, e
        )
    }
}

/**
 * The search row of this message: its text, highlighted by [query], who sent it (name, small
 * profile picture, initials and verification badge, from [participants]; empty when the sender is
 * not among them) and when.
 */
private fun Message.toSearchResult(
    viewModel: SearchInConversationViewModel,
    query: String,
    participants: List<Participant>,
): SearchInConversationResult {
    val sender = participants.find { it.userId == sentBy }
    return SearchInConversationResult(
        marker,
        messageText,
        query,
        SentByParticipant(
            sender?.let { PersonNameFormatter.formatFullName(it) }.orEmpty(),
            sender?.profilePic?.let { viewModel.imageUrlResolver.resolveMediaUrl(it, SizeOption.Small) },
            sender?.let { PersonNameFormatter.initials(it) }.orEmpty(),
            sender?.userVerificationBadge(BadgeSize.SMALL),
        ),
        DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(sentOnUtc),
        null,
    )
}
