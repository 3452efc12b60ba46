/*
 * Holds a created workspace as returned by the server and decoded by Gson from the exact camelCase
 * keys in each annotation.
 */
package nz.co.dravonia.app.infrastructure.models.response

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Callers must pass invitationUri, id and name; id and name are non-null. isActive defaults to
 * true and partnerWorkspaceIds to an empty list.
 */
data class CreateWorkspaceResponseModel(
    @SerializedName("isActive")
    val isActive: Boolean = true,

    @SerializedName("invitationUri")
    val invitationUri: String?,

    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("verificationStatus")
    val verificationStatus: VerificationStatus? = null,

    @SerializedName("profilePictureUri")
    val profilePictureUri: String? = null,

    @SerializedName("partnerWorkspaceIds")
    val partnerWorkspaceIds: List<String> = ArrayList(),
)
