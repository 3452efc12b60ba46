/*
 * Describes one company contact as returned in a response: the company and optional department and
 * position it belongs to, the user's identity and contact details, on-call and do-not-disturb
 * state, workplaces and professions, and the connection, block and identity-verification state
 * between that user and the requester.
 */
package nz.co.dravonia.app.infrastructure.models.response

import com.google.gson.annotations.SerializedName
import nz.co.dravonia.app.infrastructure.models.Block
import nz.co.dravonia.app.infrastructure.models.Connection
import java.util.Date

/**
 * Gson reads the JSON key userId into id and accepts either Workplaces or workplaces for
 * workspaces. Every other annotated name equals its property name, so those annotations only keep
 * the keys fixed if the properties are renamed.
 */
data class CompanyContactResponseModel(
    val companyName: String,
    val companyId: String,
    val department: String?,
    val departmentId: String?,
    val position: String?,
    val isTrimmed: Boolean,
    @SerializedName("userId") val id: String,
    @SerializedName("title") val title: String? = null,
    @SerializedName("firstName") val firstName: String = "",
    @SerializedName("lastName") val lastName: String = "",
    @SerializedName("legalFirstName") val legalFirstName: String? = null,
    @SerializedName("email") val email: String? = "",
    @SerializedName("phoneNumber") val phoneNumber: String? = "",
    @SerializedName("profilePic") val profilePic: String? = "",
    @SerializedName("isOnCall") val isOnCall: Boolean = false,
    @SerializedName(value = "Workplaces", alternate = ["workplaces"]) val workspaces: List<LegacyWorkspaceResponseModel>? = null,
    @SerializedName("doNotDisturbToUtc") val doNotDisturbToUtc: Date? = null,
    @SerializedName("connection") val connection: Connection? = null,
    @SerializedName("blockedByMe") val blockedByMe: Block? = null,
    @SerializedName("blockedMe") val blockedMe: Block? = null,
    @SerializedName("identityVerificationStatus") val identityVerificationStatus: VerificationStatus? = null,
    @SerializedName("professions") val professions: List<ProfessionResponseModel>? = null
)
