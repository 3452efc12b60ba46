/*
 * Turns an untyped argument into a participant change on the view model, chosen by mode; every
 * view-model call is launched in the given scope, so invoke returns before it completes.
 */
package app.conversation4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Participant

/**
 * Callback for participant actions (promote/demote/remove) and for a selected list of participants.
 */
internal class ParticipantActionCallback(
    private val mode: Int,
    private val scope: CoroutineScope,
    private val viewModel: ConversationDetailsViewModel,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (mode) {
            MODE_ADMIN_PROMOTE, MODE_ADMIN_DEMOTE, MODE_REMOVE -> {
                // The cast fails if these modes receive anything but a non-null Participant.
                handleParticipant(p1 as Participant)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val participants = p1 as List<Participant>
                // An empty list launches no coroutine, so addParticipants never sees an empty
                // selection.
                if (participants.isNotEmpty()) {
                    scope.launch { viewModel.addParticipants(participants) }
                }
            }
        }
    }

    /**
     * Only reached for modes 0 to 2, so the else branch here means MODE_REMOVE.
     */
    private fun handleParticipant(participant: Participant) {
        when (mode) {
            MODE_ADMIN_PROMOTE -> scope.launch { viewModel.setAdmin(participant, true) }
            MODE_ADMIN_DEMOTE -> scope.launch { viewModel.setAdmin(participant, false) }
            else -> scope.launch { viewModel.removeParticipant(participant) }
        }
    }

    companion object {
        const val MODE_ADMIN_PROMOTE = 0
        const val MODE_ADMIN_DEMOTE = 1
        const val MODE_REMOVE = 2
    }
}
