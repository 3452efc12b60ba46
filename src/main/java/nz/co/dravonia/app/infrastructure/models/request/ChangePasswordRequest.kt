/*
 * Request body for a password change, with fields serialized under the given Gson names.
 */
package nz.co.dravonia.app.infrastructure.models.request

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
    @SerializedName("oldPassword") val oldPassword: String,
    @SerializedName("newPassword") val newPassword: String,
    @SerializedName("confirmPassword") val confirmPassword: String = newPassword
)
