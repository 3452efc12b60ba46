/*
 * Runs one paged remote fetch chosen by an integer kind: a contact listing, a contact search or a
 * conversation search. The owner and arg are cast to the types each kind expects, so a mismatched
 * pairing throws ClassCastException when dispatch runs.
 */
package app.repository2

import app.data.SyncInfoEntity
import app.logging.AppLogger
import nz.co.dravonia.app.infrastructure.utils.formatDate

class SearchCoroutine (
        private val kind: Int,
        private val owner: Any,
        private val arg: Any?,
    ) {
        suspend fun dispatch(page: Int, pageSize: Int): Any? {
            when (kind) {
                // arg may be null, in which case no formatted timestamp is sent.
                1 -> {
                    val svc = owner as ContactRepositoryImpl
                    return svc.restAdapter.getContacts(page, pageSize, (arg as SyncInfoEntity?)?.timeStamp?.formatDate())
                }
                0 -> {
                    val svc = owner as ContactRepositoryImpl
                    return svc.restAdapter.searchContacts(arg as String, page, pageSize)
                }
                else -> {
                    val svc = owner as ConversationRepositoryImpl
                    AppLogger.logger.log("remoteSearch getConversations")
                    val dataSource = svc.conversationRemoteDatasource
                    return dataSource.getConversations(page, pageSize, null, arg as String)
                }
            }
        }
    }
