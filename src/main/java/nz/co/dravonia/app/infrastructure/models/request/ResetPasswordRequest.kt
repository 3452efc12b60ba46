/*
 * Carries the email for a password reset, serialized under the key email.
 */
package nz.co.dravonia.app.infrastructure.models.request

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @SerializedName("email") val email: String)
