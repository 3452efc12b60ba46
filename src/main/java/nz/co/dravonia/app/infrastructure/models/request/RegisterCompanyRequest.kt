/*
 * Carries company registration details, and title, position and department may be null. Each field
 * is pinned by SerializedName to its JSON key, so renaming a Kotlin property leaves the serialized
 * names unchanged.
 */
package nz.co.dravonia.app.infrastructure.models.request

import com.google.gson.annotations.SerializedName

data class RegisterCompanyRequest(
    @SerializedName("companyName") val companyName: String,
    @SerializedName("legalFirstName") val legalFirstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("phoneNumber") val phoneNumber: String,
    @SerializedName("email") val email: String,
    @SerializedName("title") val title: String?,
    @SerializedName("country") val country: String,
    @SerializedName("region") val region: String,
    @SerializedName("position") val position: String?,
    @SerializedName("department") val department: String?
)
