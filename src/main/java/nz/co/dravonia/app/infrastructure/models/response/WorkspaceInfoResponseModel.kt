/*
 * Maps a workspace JSON object through Gson into its id, name, invitation link, picture,
 * verification status and partner workspace ids.
 */
package nz.co.dravonia.app.infrastructure.models.response

import com.google.gson.annotations.SerializedName

/**
 * Only id and name are non-nullable; the other fields may be null.
 */
data class WorkspaceInfoResponseModel(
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
    val partnerWorkspaceIds: List<String>? = null
)
