/*
 * Applies one conversation update signal. A Data action patches the stored patient data and name
 * in place, while any other action refetches the whole conversation by its id.
 */
package app.repository2

import nz.co.dravonia.app.clean.data.model.response.ConversationSignalAction
import nz.co.dravonia.app.clean.data.model.response.ConversationUpdateResponse
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel

class ConversationUpdateJob(
    val response: ConversationUpdateResponse,
    val repository: ConversationRepository
) {
    suspend operator fun invoke() {
        if (response.action != ConversationSignalAction.Data) {
            repository.fetchConversation(response.id)
        } else {
            repository.updatePatientData(
                id = response.id,
                patientData = response.patientData?.toDomainModel(),
                name = response.name
            )
        }
    }
}
