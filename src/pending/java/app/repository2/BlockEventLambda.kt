/*
 * Feeds the socket's muteFlow into a BlockEventHandler, suspending while the flow runs; needs a
 * SignalRConnection data source.
 */
package app.repository2

import app.conversation.SignalRConnection
import kotlinx.coroutines.CoroutineScope

class BlockEventLambda(val repository: ContactRepositoryImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (this.repository.socketConnectionDataSource as SignalRConnection).muteFlow.collect(BlockEventHandler(this.repository))
    }
}
