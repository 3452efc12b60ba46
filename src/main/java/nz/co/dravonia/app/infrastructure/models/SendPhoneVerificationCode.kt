/*
 * Pairs a required country code with a phone number, serialized by Gson under matching keys.
 */
package nz.co.dravonia.app.infrastructure.models

import com.google.gson.annotations.SerializedName

data class SendPhoneVerificationCode(
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("phoneNumber")
    val phoneNumber: String)
