/*
 * Prepares each paging snapshot for the conversation list. It drops items rejected by
 * isShownInConversationList, inserts ConversationSeparators, and makes the recycler view visible.
 * The submission is launched in the fragment's lifecycleScope, so this returns before the adapter
 * has the data.
 */
package app.conversation2

import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.filter
import androidx.paging.insertSeparators

import logging.AppLogger as Logger
import app.paging.ConversationSeparators

import kotlinx.coroutines.launch

import nz.co.dravonia.app.infrastructure.utils.setVisible

suspend fun conversationListChangeCoroutine(
    viewModel: ConversationManager,
    pagingData: PagingData<Any>
) {
    val logger = Logger.instance
    logger.debug("onConversationListChange")
    val filtered = pagingData.filter { isShownInConversationList(it) }
    // FULLY_COMPLETE adds separators at the list ends only once paging has loaded both ends.
    val separated = filtered.insertSeparators(TerminalSeparatorType.FULLY_COMPLETE, ConversationSeparators)

    val conversationListFragment = viewModel.requireView() as ConversationListFragment
    logger.debug("submitList")
    conversationListFragment.binding.recyclerView.setVisible(true)
    conversationListFragment.lifecycleScope.launch(block = SubmitPagingDataBlock(conversationListFragment, separated, null))
}
