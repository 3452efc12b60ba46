/*
 * Models a team with its workspace and members, mapped from JSON by Gson, and answers membership
 * and on-call questions from member dates. Membership checks go through getActiveMembers, which
 * drops departed members and logs each decision, while the on-call lookup takes the
 * earliest-started member whose shift has no end date.
 */
package nz.co.dravonia.app.infrastructure.models

import com.google.gson.annotations.SerializedName
import logging.AppLogger
import java.util.Date
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus

data class Team (
    val id: String,
    val name: String?,
    val description: String?,
    val isActive: Boolean?,
    @SerializedName("workspace")
    val workspace: WorkspaceInfo?,
    val unreadConversationIds: List<String>?,
    @SerializedName("members")
    val teamMembers: List<TeamMember>?
) {
    data class WorkspaceInfo (
        val id: String,
        val name: String?,
        val verificationStatus: VerificationStatus?,
        val partnerWorkspaceIds: List<String>?,
        val profilePictureUri: String?
    )
    data class TeamMember(
        val teamId: String,
        val role: TeamMemberRole?,
        @SerializedName("user")
        val contact: TeamContact?,
        val onCallStartOnUtc: Date?,
        val onCallEndOnUtc: Date?,
        val joinedOnUtc: Date?,
        val leftOnUtc: Date?,
    ) {
        fun isOnCall(): Boolean {
            // A start later than the end also counts as on call: start 10:00 and end 09:00 means a
            // new shift began after the last one closed. getOnCallTeamMembers does not use this
            // case.
            return if (onCallStartOnUtc != null && onCallEndOnUtc == null) {
                true
            } else onCallStartOnUtc != null && onCallEndOnUtc != null && onCallStartOnUtc > onCallEndOnUtc
        }
    }

    private fun getOnCallTeamMembers(): List<TeamMember>? {
        // Sorting by start puts the earliest open shift first, and getOnCallTeamMember returns
        // that member.
        return teamMembers
            ?.filter { it.onCallStartOnUtc != null && it.onCallEndOnUtc == null }
            ?.sortedBy { it.onCallStartOnUtc }
    }

    fun checkWhetherTheUserIsMemberOf(currentUserId: String): Boolean {
        // Members without a contact never match.
        return this.getActiveMembers().any { m -> m.contact?.id == currentUserId }
    }

    fun getActiveMembers(): List<TeamMember> {
        return teamMembers?.filter {
            // A member only counts as inactive once both the joined and the left date are set
            val isActive = !(it.joinedOnUtc != null && it.leftOnUtc != null)
            AppLogger.logger.log("activeMembers > ${it.contact?.fullName} is active: $isActive")
            return@filter isActive
        } ?: emptyList()
    }

    fun getOnCallTeamMember(): TeamMember? {
        val to = getOnCallTeamMembers()
        // A null list and an empty list both give null.
        return if (to.isNullOrEmpty()) {
            null
        } else {
            to.first()
        }
    }
}
