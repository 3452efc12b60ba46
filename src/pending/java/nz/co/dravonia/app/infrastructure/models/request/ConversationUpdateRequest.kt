package nz.co.dravonia.app.infrastructure.models.request

import Y7.b_2

/**
 * Every field defaults to null, so an update can leave any or all of them out.
 */
data class ConversationUpdateRequest(
    @b_2("patientData")
    var patientData: PatientDataRequest? = null,
    @b_2("name")
    var name: String? = null,
    @b_2("subject")
    var subject: String? = null

)
