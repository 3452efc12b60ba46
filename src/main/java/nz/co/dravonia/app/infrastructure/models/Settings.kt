/*
 * Holds settings mapped from JSON by Gson. Nullable fields may be missing from the data.
 */
package nz.co.dravonia.app.infrastructure.models

import com.google.gson.annotations.SerializedName

data class Settings(
    @SerializedName("lockoutPeriod")
    val lockoutPeriod: Int,
    @SerializedName("inactivityPeriod")
    val inactivityPeriodInMinutes: Int, // in minutes
    @SerializedName("feedbackEmail")
    val feedbackEmail: String?,
    @SerializedName("consentFormValidDays")
    val consentFormValidDays: Int?,
    @SerializedName("passwordSettings")
    val passwordSettings: PasswordSettings?,
    val phoneMatchingBatchSize: Int?
)
