/*
 * Emits the given event into the owner's profileEvents; invoke returns only after that emit call
 * returns.
 */
package profile

import kotlinx.coroutines.CoroutineScope

class SubmitProfileEventAction(
    private val owner: VerificationViewModel,
    private val event: ChannelEvent,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.profileEvents.emit(event)
    }
}
