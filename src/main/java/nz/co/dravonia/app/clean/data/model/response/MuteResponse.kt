/*
 * Records a user's mute of a conversation, with a required end time.
 */
package nz.co.dravonia.app.clean.data.model.response

import java.util.Date

data class MuteResponse(
    val conversationId: String,
    val updatedOnUtc: Date,
    val type: String,
    val muteToUtc: Date,
    val userId: String
)
