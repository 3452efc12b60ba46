/*
 * Carries one participant's profile, membership and status data as Gson reads it from a response,
 * with nested types for connection, blocks, verification status, workplaces and professions. The
 * class only holds values, which callers read after deserialization.
 */
package nz.co.dravonia.app.infrastructure.models.response

import com.google.gson.annotations.SerializedName
import nz.co.dravonia.app.infrastructure.models.Block
import nz.co.dravonia.app.infrastructure.models.Connection
import java.util.Date

data class ParticipantResponseModel(
    @SerializedName(value="userId", alternate = ["UserId"])
    val userId: String,

    @SerializedName(value="title", alternate = ["Title"])
    val title: String? = null,

    @SerializedName(value="firstName", alternate = ["FirstName"])
    val first: String? = null,

    @SerializedName(value="lastName", alternate = ["LastName"])
    val last: String? = null,

    @SerializedName(value="email", alternate = ["Email"])
    val email: String? = null,

    @SerializedName(value="phoneNumber", alternate = ["PhoneNumber"])
    val phoneNumber: String? = null,

    @SerializedName(value="role", alternate = ["Role"])
    val role: String? = null,

    @SerializedName(value="leftOnUtc", alternate = ["LeftOnUtc"])
    val leftOnUtc: Date? = null,

    val joinedOnUtc: Date? = null,

    @SerializedName("profilePic")
    val profilePic: String? = null,

    @SerializedName(value="isOnCall", alternate=["IsOnCall"])
    val isOnCall: Boolean = false,

    @SerializedName(value="MutedToUtc", alternate=["mutedToUtc"])
    val mutedToUtc: Date? = null,

    @SerializedName(value="IsHidden", alternate=["isHidden"])
    val isHidden:Boolean=false,

    @SerializedName("asReadToUtc")
    val asReadToUtc: Date?=null,

    val removable: Boolean = true,

    @SerializedName("workplaces")
    val workspaces: List<LegacyWorkspaceResponseModel>? = null,

    @SerializedName("doNotDisturbToUtc")
    val doNotDisturbToUtc: Date? = null,

    @SerializedName("connection")
    val connection: Connection? = null,

    @SerializedName("blockedByMe")
    val blockedByMe: Block? = null,

    @SerializedName("blockedMe")
    val blockedMe: Block? = null,

    @SerializedName("identityVerificationStatus")
    val identityVerificationStatus: VerificationStatus? = null,

    @SerializedName("professions")
    val professions: List<ProfessionResponseModel>? = null,

    val teamId: String? = null,

    val isExternal: Boolean? = null,

    val pinnedOnUtc: Date? = null

)
