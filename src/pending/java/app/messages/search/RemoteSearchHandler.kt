package app.messages.search

import app.either.Either
import app.util4.SearchCallback
import timber.log.Timber
import nz.co.dravonia.app.infrastructure.utils.awaitEither

class RemoteSearchHandler(
    private val search: ConversationSearchSource,
    private val callback: SearchCallback,
) {
    suspend fun invoke() {
        // A failure becomes one ErrorItem in the list instead of an exception. Offset and total
        // count are zero in both branches.
        when (val result = awaitEither { RemoteSearchSuspend(search).invoke() }) {
            is Either.Left -> {
                callback.onResult(
                    offset = 0,
                    totalCount = 0,
                    items = listOf(ErrorItem(result.value)),
                )
            }
            is Either.Right -> {
                val conversations = result.value
                Timber.d("query: ${search.query} remote result: ${conversations.size}")
                // Grouping drops nothing silently: hidden and archived results get their own
                // section.
                val items = search.groupConversations(conversations)
                callback.onResult(
                    offset = 0,
                    totalCount = 0,
                    items = items,
                )
            }
        }
    }
}
