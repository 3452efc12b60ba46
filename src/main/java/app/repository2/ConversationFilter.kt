/*
 * Wraps a flow collector so each message list it receives is written to local storage for the
 * signed-in user before being forwarded downstream.
 */
package app.repository2

import app.connection.CacheScope
import app.data.EventType
import kotlinx.coroutines.flow.FlowCollector
import app.connection.getUserInfo
import nz.co.dravonia.app.infrastructure.models.rpc.Message

/**
 * Stores each emitted list for the current user, then passes it on to [inner].
 */
class ConversationFilter(
    private val inner: FlowCollector<Any?>,
    private val store: MessageRepositoryImpl
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
	@Suppress("UNCHECKED_CAST")
	val items = value as List<Message>
	// A null userId, when no user info is stored, is still passed to updateLocalStorage.
	val userId = store.userInfoLocalDataSource.getUserInfo()?.userId
	val dataSource = EventType.SignalR
	val cacheLevel = CacheScope.IN_MEMORY
	store.updateLocalStorage(userId, items, dataSource)
	inner.emit(items)
    }
}
