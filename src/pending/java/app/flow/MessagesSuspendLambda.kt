/*
 * Runs one of several flow-pipeline steps from a single two-argument suspend function, and the
 * kind fixed at construction picks the branch. captured carries each branch's own input: a load
 * type, a transform, an id, a view model or a screen. target carries the repository that only the
 * cancellation branches read. The result is the chosen state for kind 0 and a Boolean for the
 * team-list branch, which also takes any kind above 7. Every other kind returns Unit.
 */
package app.flow

import cache.IDbExtensions
import dao.IConversationDao
import factory.SourceFactory
import hints.takesPriority
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import logging.AppLogger
import network.NetworkErrorState
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.ui.messages.conversation.ConversationPreviewViewModel
import nz.co.dravonia.app.ui.messages.conversation.ConversationViewModel
import app.repository2.ContactRepositoryImpl
import app.repository2.ItemRepository
import app.repository2.UserStatusRepository
import teams.TeamListScreen
import viewstate.ErrorViewState
import viewstate.LoadingViewState
import app.consent.state.ViewState

/**
 * A two-argument suspend lambda whose behaviour depends on [kind]:
 *  - 0: keeps the newer of two hint states
 *  - 1, 2: emits the result of a captured suspend function
 *  - 3, 4, 5: cleans up after an observed flow is cancelled
 *  - 6, 7: emits all values of a flow built for a conversation
 *  - 8: decides whether the team list shows its loading state
 */
class MessagesSuspendLambda private constructor(
    private val kind: Int,
    private val captured: Any?,
    private val target: Any?,
) : suspend (Any?, Any?) -> Any? {

    /**
     * Form used by the cancellation branches: the id becomes captured, and target is the
     * repository whose store is unsubscribed or cleared.
     */
    constructor(target: Any?, id: String, kind: Int) : this(kind, id, target)

    /**
     * Form for the branches that need no repository, so target stays null.
     */
    constructor(captured: Any?, kind: Int) : this(kind, captured, null)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                // keep the newer generation; on a tie, the hint that takes priority for the load type
                val a = first as InternalState
                val b = second as InternalState
                val loadType = captured as LoadType
                // The >= test only decides ties, since a larger b generation has already matched;
                // for example, a at generation 3 beats b at 2 whatever the hints are.
                val result = if (b.generation > a.generation ||
                    (b.generation >= a.generation && takesPriority(b.hint, a.hint, loadType))) b else a
                return result as Any?
            }
            1 -> {
                val collector = first as FlowCollector<Any?>
                val transform = captured as suspend (Any?) -> Any?
                collector.emit(transform(second))
            }
            2 -> {
                val collector = first as FlowCollector<Any?>
                // The array must hold at least three values, and only the first three reach the
                // transform; a shorter array throws an index error.
                val values = second as Array<Any?>
                val transform = captured as suspend (Any?, Any?, Any?) -> Any?
                collector.emit(transform(values[0], values[1], values[2]))
            }
            3 -> {
                val t = second as Throwable?
                if (t is CancellationException) {
                    val pagingSource = target as ContactRepositoryImpl
                    val ids = listOf(captured as String)
                    AppLogger.log("doNotDisturbFlow cancelled")
                    val idb = pagingSource.store as IDbExtensions
                    idb.unsubscribe(ids)
                }
            }
            4 -> {
                val t = second as Throwable?
                if (t is CancellationException) {
                    val pagingSource = target as ItemRepository
                    val ids = listOf(captured as String)
                    AppLogger.log("observeUserTyping cancelled")
                    val idb = pagingSource.store as IDbExtensions
                    AppLogger.log("removeConversationsFromGroups with ids $ids")
                    // The ids are removed as a set, and an id that is not in the group is simply
                    // not removed.
                    idb.groupedConversationIds.removeAll(ids.toSet())
                    idb.recordChange("RemoveFromGroups", "Conversation", ids)
                }
            }
            5 -> {
                val t = second as Throwable?
                if (t is CancellationException) {
                    val pagingSource = target as UserStatusRepository
                    val ids = listOf(captured as String)
                    AppLogger.log("observeUserStatus cancelled")
                    val idb = pagingSource.store as IDbExtensions
                    idb.unsubscribe(ids)
                }
            }
            6 -> {
                val collector = first as FlowCollector<Any?>
                val conversation = second as Conversation
                val viewModel = captured as ConversationPreviewViewModel
                val messageContext = viewModel.highlightMessageMarker
                val conversationId = viewModel.conversationId
                AppLogger.log("messageMarker = $messageContext")
                val idb = viewModel.conversationDao as IConversationDao
                val settings = PageSettings(50, 50, false)
                val factory = SourceFactory(15, idb, conversationId, messageContext)
                val source: Any = factory
                val create: suspend () -> Any? =
                    if (source is SuspendingFactory) source::create else { { factory() } }
                val pages = PagedFlowBuilder(create, null, settings, null)
                // The paged flow passes through MappingFlow together with the conversation before
                // each value reaches the collector.
                collector.emitAll(MappingFlow(8, pages.flow, conversation))
            }
            7 -> {
                val collector = first as FlowCollector<Any?>
                val conversation = second as Conversation
                val viewModel = captured as ConversationViewModel
                // Forwards everything the view model's messages flow emits for this conversation,
                // and emitAll suspends until that flow completes.
                collector.emitAll(viewModel.messagesFlow(conversation))
            }
            else -> {
                val all = first as ViewState
                val nonGrouped = second as ViewStateHolder
                val isRefreshing = all is LoadingViewState
                val isLoading = nonGrouped.refresh is LoadingState
                val remote = nonGrouped.remote
                AppLogger.log("loading $isRefreshing, $isLoading, ${remote?.refresh is LoadingState}")
                var result = true
                // Returns true only while the all-teams state or the remote refresh is loading and
                // the adapter is empty without an error. For example, LoadingViewState with 0
                // items gives true, the same state with 3 items gives false, and no loading at all
                // gives false.
                if (isRefreshing || remote?.refresh is LoadingState) {
                    val adapter = (captured as TeamListScreen).teamListAdapter
                    // An error state also yields false, even when the list is empty.
                    if (adapter.itemCount >= 1 || all is ErrorViewState || all is NetworkErrorState) {
                        result = false
                    }
                } else {
                    result = false
                }
                return result
            }
        }
        // The emit and cleanup branches fall through to here and return Unit.
        return Unit
    }
}
