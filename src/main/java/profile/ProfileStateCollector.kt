package profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ProfileStateCollector(
    private val stateFlow: Flow<ReceivedUserInfo>,
) {
    suspend operator fun invoke(receivedState: ReceivedUserInfo): Flow<ReceivedUserInfo> {
        // The first emission is replaced by the state this collector was invoked with.
        return flow {
            var isFirstEmission = true
            // The flag belongs to one collection, so every collection of this flow replaces
            // its own first emission.
            emitAll(stateFlow.map { update ->
                if (isFirstEmission) {
                    isFirstEmission = false
                    receivedState
                } else {
                    update
                }
            })
        }
    }
}
