/*
 * Maps a JSON record tying someone to a workspace, nesting the workspace details beside email,
 * position, join and leave times, department and claims.
 */
package nz.co.dravonia.app.infrastructure.models.response

import com.google.gson.annotations.SerializedName

/**
 * Both timestamps stay raw strings; isActive defaults true, isPartner false, and claims is a
 * string-to-string map.
 */
data class WorkspaceResponseModel(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("joinedOnUtc")
    val joinedOnUtc: String? = null,
    @SerializedName("leftOnUtc")
    val leftOnUtc: String? = null,
    @SerializedName("position")
    val position: String? = null,
    @SerializedName("isActive")
    val isActive: Boolean = true,
    @SerializedName("isPartner")
    val isPartner: Boolean = false,
    @SerializedName("workspace")
    val workspace: WorkspaceInfoResponseModel,
    @SerializedName("department")
    val department: DepartmentResponseModel? = null,
    @SerializedName("claims")
    val claims: Map<String, String>? = null
)
