package app.repository2

import app.conversation.SignalRConnection
import kotlinx.coroutines.CoroutineScope

class BlockEventLambda(val repository: ContactRepositoryImpl) : suspend (CoroutineScope) -> Unit {
    /**
     * Block events arrive on blockFlow, and each one goes to a BlockEventHandler bound to this
     * repository.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (this.repository.socketConnectionDataSource as SignalRConnection).blockFlow.collect(BlockEventHandler(this.repository))
    }
}
