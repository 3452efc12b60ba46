/*
 * Holds one user's profile from a response: identity, contact and verification details,
 * professions, on-call and do-not-disturb state, feature flags, workspaces, any invitation and
 * notification switches.
 */
package nz.co.dravonia.app.infrastructure.models.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The JSON key "workplaces" maps to workspaces. Only userId and features have no default, so code
 * building this must pass both, and features may be null.
 */
data class UserInfoResponseModel(
    val userId: String,
    val title: String? = "",
    val firstName: String = "",
    val legalFirstName: String = "",
    val lastName: String = "",
    val email: String? = "",
    val phoneNumber: String? = "",
    val identityVerificationStatus: VerificationStatus? = null,
    val professions: List<ProfessionResponseModel>? = null,
    val isPhoneNumberConfirmed: Boolean = false,
    val picture: String? = null,
    val beenLoggedIn: String? = "",
    val isOnCall: Boolean = false,
    val doNotDisturbToUtc: Date? = null,
    val countryCode: String? = null,
    val features: UserFeatureResponseModel?,
    @field:SerializedName("workplaces") val workspaces: List<LegacyWorkspaceResponseModel>? = null,
    val invitation: InvitationResponseModel? = null,
    val isWorkspaceNotificationEnabled: Boolean = false,
    val isMentionNotificationEnabled: Boolean = true
)
