/*
 * Holds one participant of a call; only joinedOn is nullable, so leftOn must be present.
 */
package nz.co.dravonia.app.clean.data.model.response

import java.util.Date

data class CallParticipantResponse(
    val id: String,
    val userKey: String,
    val userId: String,
    val callId: String,
    val joinedOn: Date?,
    val leftOn: Date,
)
