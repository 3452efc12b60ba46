package nz.co.dravonia.app.infrastructure.models.request

import serialization.JsonAliasAnnotation

/**
 * confirmPassword defaults to newPassword, so callers without confirmation send matching values.
 */
data class ChangePasswordRequest(
    @JsonAliasAnnotation("oldPassword") val oldPassword: String,
    @JsonAliasAnnotation("newPassword") val newPassword: String,
    @JsonAliasAnnotation("confirmPassword") val confirmPassword: String = newPassword
)
