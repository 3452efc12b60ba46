package nz.co.dravonia.app.infrastructure.models.request

import json.JsonAliasAnnotation

/**
 * Carries only the email, under an alias equal to its property name.
 */
data class ResetPasswordRequest(
    @JsonAliasAnnotation("email") val email: String)
