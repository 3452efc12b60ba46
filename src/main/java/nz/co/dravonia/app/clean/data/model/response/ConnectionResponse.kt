/*
 * Pairs a Connection with a user's id, names, optional profile picture and last-modified time.
 */
package nz.co.dravonia.app.clean.data.model.response

import java.util.Date

import nz.co.dravonia.app.infrastructure.models.Connection

data class ConnectionResponse(
    val connection: Connection,
    val userId: String,
    val lastModifiedOnUtc: Date,
    val firstName: String,
    val lastName: String,
    val profilePic: String?
)
