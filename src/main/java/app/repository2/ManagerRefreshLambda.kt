package app.repository2

import app.conversation.SignalRConnection
import kotlinx.coroutines.CoroutineScope

class ManagerRefreshLambda(val repository: ContactRepositoryImpl) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends while connectionFlow is collected; requires a SignalRConnection data source.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (this.repository.socketConnectionDataSource as SignalRConnection).connectionFlow.collect(ConnectionResponseHandler(this.repository))
    }
}
