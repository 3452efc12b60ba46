/*
 * Loads conversation search results for one query, in a single initial load, from either the
 * server or the local database. loadInitial starts a coroutine that runs the remote or local
 * search. Both searches then call groupConversations, which sorts the matches into headed
 * sections, and pass the finished list to the paging callback. toSearchItems sorts each section
 * and moves participants whose name contains the query to the front.
 */
package app.messages.search

import androidx.paging.PageKeyedDataSource
import app.repository2.ConversationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.ConversationType
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter
import sync.SortComparator

class ConversationSearchSource(
    val query: String,
    val conversationRepository: ConversationRepository,
    private val isRemote: Boolean,
    private val coroutineScope: CoroutineScope,
) : PageKeyedDataSource<Int, ListItem>() {
    /**
     * Paging backwards and forwards does nothing: the initial load is the whole result.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, ListItem>) {
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, ListItem>) {
    }

    /**
     * A remote search starts only when the query is non-empty. A local search starts for any
     * query.
     */
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, ListItem>) {
        if (isRemote) {
            if (query.length > 0) {
                coroutineScope.launch {
                    RemoteSearchHandler(this@ConversationSearchSource, callback).invoke()
                }
            }
        } else {
            coroutineScope.launch {
                LocalSearchSuspend(this@ConversationSearchSource, callback).invoke()
            }
        }
    }

    /**
     * Example: [Chat A, Group B, hidden Case C] gives [header, A, header, B, header, C]. A hidden
     * or archived conversation is left out of the typed sections and shown only in the last one,
     * so it appears once. A visible conversation of any other type appears in no section.
     */
    fun groupConversations(conversations: List<Conversation>): ArrayList<ListItem> {
        val grouped = conversations
            .filter { !it.isConversationHidden() && !it.isArchivedByUser }
            .groupBy { it.type }

        val result = ArrayList<ListItem>()

        // Chat and ChatWithOtherTeam share one section, with Chat rows first.
        val participantConversations = (grouped[ConversationType.Chat] ?: emptyList()) +
                (grouped[ConversationType.ChatWithOtherTeam] ?: emptyList())

        // section headers take string resource ids
        if (participantConversations.isNotEmpty()) {
            result.add(HeaderItem(2132018933))
            if (grouped[ConversationType.Chat]?.isNotEmpty() == true) {
                result.addAll(toSearchItems(grouped[ConversationType.Chat]!!))
            }
            if (grouped[ConversationType.ChatWithOtherTeam]?.isNotEmpty() == true) {
                result.addAll(toSearchItems(grouped[ConversationType.ChatWithOtherTeam]!!))
            }
        }

        val groupConversations = grouped[ConversationType.Group] ?: emptyList()
        if (groupConversations.isNotEmpty()) {
            result.add(HeaderItem(2132018934))
            result.addAll(toSearchItems(groupConversations))
        }

        val patientConversations = grouped[ConversationType.Case] ?: emptyList()
        if (patientConversations.isNotEmpty()) {
            result.add(HeaderItem(2132018932))
            result.addAll(toSearchItems(patientConversations))
        }

        // Taken from the unfiltered input, so this section holds hidden or archived conversations
        // of any type.
        val hiddenConversations = conversations.filter {
            it.isConversationHidden() || it.isArchivedByUser
        }
        if (hiddenConversations.isNotEmpty()) {
            result.add(HeaderItem(2132018931))
            result.addAll(toSearchItems(hiddenConversations))
        }

        return result
    }

    // participants whose name matches the query are moved to the front
    fun toSearchItems(conversations: List<Conversation>): List<ListItem> =
        conversations
            .sortedWith(SortComparator(14))
            .map { conversation ->
                val matchedParticipants = conversation.participants
                    ?.filter { participant ->
                        val fullName = PersonNameFormatter.formatFullName(participant)
                        // A participant whose formatted full name is null never matches. Case is
                        // ignored.
                        fullName?.contains(query, ignoreCase = true) == true
                    }

                // Example: query "ann" with participants [Bob, Anna, Joanne] gives [Anna, Joanne,
                // Bob], and matched participants keep their relative order. Null or unmatched
                // participants leave the conversation as it is.
                if (!matchedParticipants.isNullOrEmpty()) {
                    val participants = conversation.participants.orEmpty().toMutableList()
                    participants.removeAll(matchedParticipants)
                    participants.addAll(0, matchedParticipants)
                    // The reordered list goes into a copy, so the conversation passed in keeps its
                    // own participant order.
                    ConversationItem(conversation.copy(participants = participants))
                } else {
                    ConversationItem(conversation)
                }
            }
}
