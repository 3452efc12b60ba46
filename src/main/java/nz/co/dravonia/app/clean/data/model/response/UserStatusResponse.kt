/*
 * Pairs a user id with a java.util.Date update time; Date stores an instant, not a zone.
 */
package nz.co.dravonia.app.clean.data.model.response

import java.util.Date

data class UserStatusResponse(
    val userId: String,
    val updatedOnUtc: Date
)
