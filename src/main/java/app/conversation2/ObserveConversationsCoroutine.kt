/*
 * Builds a pager over the repository's conversations and feeds each snapshot to
 * conversationListChangeCoroutine. Each conversation is wrapped in a ConversationItem and the flow
 * is cached in the given scope. collectLatest cancels an unfinished list update when a newer
 * snapshot arrives, and the call suspends for as long as collection runs.
 */
package app.conversation2

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import androidx.paging.map
import app.repository2.ConversationRepositoryImpl
import app.ui.conversationpicker.ConversationsPagingSource

import app.ui.adapters.ConversationItem
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.collectLatest

suspend fun observeConversationsCoroutine(viewModel: ConversationManager, lifecycleScope: LifecycleCoroutineScope) {
    val repository = viewModel.conversationRepository as ConversationRepositoryImpl
    val pager = Pager(
        PagingConfig(pageSize = 50, prefetchDistance = 50, enablePlaceholders = false),
        null,
        pagingSourceFactory = { ConversationsPagingSource(repository) }
    )
    pager.flow.map { data -> data.map { conversation -> ConversationItem(conversation) as Any } }
        .cachedIn(lifecycleScope)
        .collectLatest { pagingData ->
            conversationListChangeCoroutine(viewModel, pagingData)
        }
}
