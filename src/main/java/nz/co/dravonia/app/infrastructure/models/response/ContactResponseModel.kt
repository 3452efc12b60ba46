/*
 * Describes a user contact as Gson reads it from JSON: names, contact details, on-call status,
 * mute and do-not-disturb end times, workplaces, connection and block state, identity verification
 * and professions.
 */
package nz.co.dravonia.app.infrastructure.models.response

import com.google.gson.annotations.SerializedName
import nz.co.dravonia.app.infrastructure.models.Block
import nz.co.dravonia.app.infrastructure.models.Connection
import java.util.Date

/**
 * The id comes from the key userId. The keys for mutedToUtc and workspaces match in either
 * capitalised or lower-case form, and Workplaces feeds the property workspaces. Only mutedToUtc,
 * workspaces and doNotDisturbToUtc are var, so they alone can change after parsing. email,
 * phoneNumber and profilePic are nullable but default to empty strings.
 */
data class ContactResponseModel(
        @SerializedName("userId")
        val id: String,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("firstName")
        val firstName: String = "",
        @SerializedName("lastName")
        val lastName: String = "",
        @SerializedName("legalFirstName")
        val legalFirstName: String? = null,

        @SerializedName("email")
        val email: String? = "",
        @SerializedName("phoneNumber")
        val phoneNumber: String? = "",
        @SerializedName("profilePic")
        val profilePic: String? = "",
        @SerializedName("isOnCall")
        val isOnCall: Boolean = false,
        @SerializedName(value = "MutedToUtc", alternate = ["mutedToUtc"])
        var mutedToUtc: Date? = null,
        @SerializedName(value = "Workplaces", alternate = ["workplaces"])
        var workspaces: List<LegacyWorkspaceResponseModel>? = null,
        @SerializedName("doNotDisturbToUtc")
        var doNotDisturbToUtc: Date? = null,
        @SerializedName("connection")
        val connection: Connection? = null,
        @SerializedName("blockedByMe")
        val blockedByMe: Block? = null,
        @SerializedName("blockedMe")
        val blockedMe: Block? = null,
        @SerializedName("identityVerificationStatus")
        val identityVerificationStatus: VerificationStatus? = null,
        @SerializedName("professions")
        val professions : List<ProfessionResponseModel>? = null
)
