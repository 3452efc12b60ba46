/*
 * Collects the owner's session state, passed through r() and e(ErrorMapper.CLASS_OF_FAILURE), into
 * a LoginStatusListener, suspending while that flow runs.
 */
package sync

import Pb.e
import app.util4.r
import kotlinx.coroutines.CoroutineScope

class StartDaemonTask(private val owner: SignalRConnectionManager) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner
            .loginStatusRepo
            .sessionState
            .r()
            .e(ErrorMapper.CLASS_OF_FAILURE)
            .collect(LoginStatusListener(owner))
    }
}
