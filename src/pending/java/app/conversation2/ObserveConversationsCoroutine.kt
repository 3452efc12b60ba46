package app.conversation2

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import app.interactors.impl.PagingFlowMapper
import app.repository2.ConversationRepositoryImpl
import app.repository.RepositoryPagingSourceFactory

import kotlinx.coroutines.flow.collectLatest

suspend fun observeConversationsCoroutine(viewModel: ConversationManager, lifecycleScope: LifecycleCoroutineScope) {
    val repository = viewModel.conversationRepository as ConversationRepositoryImpl
    // Pages of 50 items, fetched 50 items ahead, with no placeholders.
    val pager = Pager(
        PagingConfig(pageSize = 50, prefetchDistance = 50, enablePlaceholders = false),
        null,
        RepositoryPagingSourceFactory(repository, 1)
    )
    // cachedIn shares the paging data within lifecycleScope; collectLatest cancels handling of
    // older data when new PagingData arrives.
    PagingFlowMapper(pager.flow, 7)
        .cachedIn(lifecycleScope)
        .collectLatest { pagingData ->
            conversationListChangeCoroutine(viewModel, pagingData)
        }
}
