package nz.co.dravonia.app.infrastructure.models.response

import com.google.gson.annotations.SerializedName

/**
 * Renaming the property leaves the "verificationId" string passed to SerializedName unchanged.
 */
data class SendEmailVerificationResponse(@field:SerializedName("verificationId")
    val verificationId: String)
