/*
 * Collects the socket's userStatusFlow into t1_2(13, repository), suspending while the flow runs;
 * the data source must be a SignalRConnection.
 */
package app.repository2

import androidx.compose.ui.platform.t1_2
import app.conversation.SignalRConnection
import kotlinx.coroutines.CoroutineScope

class ConversationReloadLambda(val repository: ConversationRepositoryImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (this.repository.socketConnectionDataSource as SignalRConnection).userStatusFlow.collect(t1_2(13, this.repository))
    }
}
