/*
 * Immutable invitation record with its type, status flags, timestamps and metadata.
 */
package nz.co.dravonia.app.infrastructure.models

import java.util.Date

/**
 * Revocation fields and both confirmation fields are nullable, so each can be absent rather than
 * false.
 */
data class Invitation(
    val id: String,
    val type: InvitationType,
    val isActive: Boolean,
    val createdOnUtc: Date,
    val revokedBy: String?,
    val revokedOnUtc: Date?,
    val metadata: InvitationMetadata,
    val isActioned: Boolean,
    val isConfirmationRequired: Boolean?,
    val confirmationType: ConfirmationType?
)
