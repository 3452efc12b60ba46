/*
 * Chooses a next step from the user's own id and the participant list, run as a suspend block in a
 * coroutine scope. With a non-empty id it opens the bottom sheet when there are participants, and
 * otherwise calls the callback with null, null and the user. With a null or empty id it sets the
 * tracking flag to true instead.
 */
package app.media6

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class WorkspaceParticipantsLoader(
    private val details: MediaDetails2,
    private val participants: List<*>,
    private val sheetState: SheetState,
    private val target: (Any?, Any?, Any?) -> Any?,
    private val trackingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val ownId = details.user.uid
        if (!ownId.isNullOrEmpty()) {
            if (participants.isNotEmpty()) {
                sheetState.show()
            } else {
                target.invoke(null, null, details.user)
            }
        } else {
            trackingState.value = true
        }
    }
}
