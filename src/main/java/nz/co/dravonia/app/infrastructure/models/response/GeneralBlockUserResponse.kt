/*
 * Holds one block record: its id, a user id and an update date.
 */
package nz.co.dravonia.app.infrastructure.models.response

import java.util.Date

data class GeneralBlockUserResponse(
        val id: String,
        val userId: String,
        val updatedOnUtc: Date
)
