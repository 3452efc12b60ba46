/*
 * Holds a user's profile as mapped by Gson. Fields without @SerializedName, such as legalFirstName
 * and countryCode, use their property names as JSON keys.
 */
package nz.co.dravonia.app.infrastructure.models

import com.google.gson.annotations.SerializedName

data class ProfileData(
    @SerializedName("title")
    val title: String?,
    val legalFirstName: String?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("isOnCall")
    val isOnCall: Boolean,
    val countryCode: String?,
)
