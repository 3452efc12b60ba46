/*
 * Wraps the socket's blockFlow in an IndexedFlowCollector with userId and 4, then collects it into
 * t1_2(14, owner) for as long as the flow runs.
 */
package app.repository2

import androidx.compose.ui.platform.t1_2
import app.conversation.IndexedFlowCollector
import app.conversation.SignalRConnection
import kotlinx.coroutines.CoroutineScope

class ContactSyncLambda(val owner: UserInfoRepositoryImpl, val userId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        IndexedFlowCollector((this.owner.socketConnectionDataSource as SignalRConnection).blockFlow, this.userId, 4).collect(t1_2(14, this.owner))
    }
}
