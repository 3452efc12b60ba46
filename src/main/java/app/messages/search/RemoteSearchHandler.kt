package app.messages.search

import app.either.Left
import app.either.Right
import androidx.paging.PageKeyedDataSource
import logging.AppLogger
import nz.co.dravonia.app.infrastructure.utils.safeApiCall
import nz.co.dravonia.app.infrastructure.models.Conversation

class RemoteSearchHandler(
    private val search: ConversationSearchSource,
    private val callback: PageKeyedDataSource.LoadInitialCallback<Int, ListItem>,
) {
    suspend fun invoke() {
        // A failure becomes one ErrorItem in the list instead of an exception. Either way the
        // list is the whole result, with no page before or after it.
        when (val result = safeApiCall { RemoteSearchSuspend(search).invoke() }) {
            is Left -> {
                callback.onResult(
                    listOf(ErrorItem(result.value as Throwable)),
                    null,
                    null,
                )
            }
            is Right -> {
                @Suppress("UNCHECKED_CAST")
                val conversations = result.value as List<Conversation>
                AppLogger.logger.log("query: ${search.query} remote result: ${conversations.size}")
                // Grouping drops nothing silently: hidden and archived results get their own
                // section.
                val items = search.groupConversations(conversations)
                callback.onResult(
                    items,
                    null,
                    null,
                )
            }
        }
    }
}
