/*
 * Holds a user's do-not-disturb state, whose end time may be null.
 */
package nz.co.dravonia.app.clean.data.model.response

import java.util.Date

data class DoNotDisturbResponse(
    val userId: String,
    val updatedOnUtc: Date,
    val type: String,
    val doNotDisturbToUtc: Date?
)
