package profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ProfileStateCollector(
    private val stateFlow: Flow<ReceivedUserInfo>,
) {
    suspend operator fun invoke(receivedState: ReceivedUserInfo): Flow<ReceivedUserInfo> {
        // The first emission is replaced by the state this collector was invoked with.
        var isFirstEmission = true
        // The flag belongs to one invoke call, so a second collection of this flow passes every
        // update through unchanged.
        return stateFlow.map { update ->
            if (isFirstEmission) {
                isFirstEmission = false
                receivedState
            } else {
                update
            }
        }
    }
}
