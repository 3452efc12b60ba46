package app.conversation4

import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.infrastructure.models.Participant

internal class ParticipantsLoader(
    val owner: ConversationDetailsViewModel,
    val participants: List<Participant>
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused. The list captured at construction goes to addParticipants.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        owner.addParticipants(participants)
    }
}
