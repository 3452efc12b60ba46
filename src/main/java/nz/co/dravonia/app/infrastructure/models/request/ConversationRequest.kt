/*
 * Describes a conversation by id, name, type, creation time, patient data and participants.
 */
package nz.co.dravonia.app.infrastructure.models.request

import java.util.Date

/**
 * Only type and createdOnUtc must be given; type alone can be reassigned.
 */
class ConversationRequest(
    val id: String? = null,
    val name: String? = null,
    var type: ConversationTypeRequest,
    val createdOnUtc: Date,
    val patientData: PatientDataRequest? = null,
    val participants: List<ConversationParticipantRequest>?
)
