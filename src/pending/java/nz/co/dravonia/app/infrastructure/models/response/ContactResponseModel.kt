package nz.co.dravonia.app.infrastructure.models.response

import Y7.b_2
import nz.co.dravonia.app.infrastructure.models.Block
import nz.co.dravonia.app.infrastructure.models.Connection
import java.util.Date

/**
 * id is read from the "userId" key. mutedToUtc and workspaces each accept two key spellings. The
 * three var properties are constructor parameters, so changing one changes equals and hashCode;
 * don't mutate an instance used as a map key or set element.
 */
data class ContactResponseModel(
        @b_2("userId")
        val id: String,
        @b_2("title")
        val title: String? = null,
        @b_2("firstName")
        val firstName: String = "",
        @b_2("lastName")
        val lastName: String = "",
        @b_2("legalFirstName")
        val legalFirstName: String? = null,

        @b_2("email")
        val email: String? = "",
        @b_2("phoneNumber")
        val phoneNumber: String? = "",
        @b_2("profilePic")
        val profilePic: String? = "",
        @b_2("isOnCall")
        val isOnCall: Boolean = false,
        @b_2(value = "MutedToUtc", alternate = ["mutedToUtc"])
        var mutedToUtc: Date? = null,
        @b_2(value = "Workplaces", alternate = ["workplaces"])
        var workspaces: List<LegacyWorkspaceResponseModel>? = null,
        @b_2("doNotDisturbToUtc")
        var doNotDisturbToUtc: Date? = null,
        @b_2("connection")
        val connection: Connection? = null,
        @b_2("blockedByMe")
        val blockedByMe: Block? = null,
        @b_2("blockedMe")
        val blockedMe: Block? = null,
        @b_2("identityVerificationStatus")
        val identityVerificationStatus: VerificationStatus? = null,
        @b_2("professions")
        val professions : List<ProfessionResponseModel>? = null
)
