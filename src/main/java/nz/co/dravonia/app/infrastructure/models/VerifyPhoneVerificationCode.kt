/*
 * Carries a country code, phone number and code, serialized by Gson under matching JSON names.
 */
package nz.co.dravonia.app.infrastructure.models

import com.google.gson.annotations.SerializedName

data class VerifyPhoneVerificationCode(
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String,
    @SerializedName("code")
    val code: String
)
