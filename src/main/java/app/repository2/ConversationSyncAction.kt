/*
 * Syncs conversations page by page by pairing a mode-0 page loader with a list mapper that stores
 * each page.
 */
package app.repository2

import app.data.SyncInfoEntity
import nz.co.dravonia.app.infrastructure.utils.fetchAndProcessPages

class ConversationSyncAction(
    private val syncState: SyncInfoEntity?,
    private val repository: ConversationRepositoryImpl
) {
    suspend fun sync(): Any? {
        val pageLoader = ConversationPageLoader(0, syncState, repository)
        val listMapper = ConversationListMapper(repository)
        // Hands both as callbacks to fetchAndProcessPages, starting at offset 0 with pages of 50,
        // and returns whatever it returns.
        return fetchAndProcessPages(
            fetchPage = { page, pageSize -> pageLoader.fetchPage(page, pageSize)},
            takeFn = { c -> listMapper.map(c) },
            offset = 0,
            pageSize = 50
        )
    }
}
