/*
 * Replays one TeamMemberCard call with stored arguments, as a function of a composer and changed
 * flags. invoke sets the lowest bit of the stored changed flags, passes both flag words through
 * updateChangedFlags, and forwards the team name, state, member, owner flag and seven callbacks
 * unchanged; the file suppression covers the invisible-member call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.team.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import nz.co.dravonia.app.infrastructure.models.Team

class TeamMemberCardContent(
    private val teamName: String,
    private val state: app.sync.T1_2,
    private val member: Team.TeamMember,
    private val isOwner: Boolean,
    private val onEdit: (Team.TeamMember) -> Unit,
    private val onDelete: () -> Unit,
    private val onMessage: (Team.TeamMember) -> Unit,
    private val onViewProfile: (Team.TeamMember) -> Unit,
    private val onBack: (Team.TeamMember) -> Unit,
    private val onRetry: (Team.TeamMember) -> Unit,
    private val onRefresh: () -> Unit,
    private val changedFlags: Int,
    private val changedFlags2: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // For example, stored flags of 4 become 5 before updateChangedFlags; the changed argument
        // of invoke is ignored.
        val `$changed` = updateChangedFlags(1 or this.changedFlags)
        // The second flag word is forwarded without that extra bit.
        val `$force` = updateChangedFlags(this.changedFlags2)
        TeamMemberCard(
            teamName = teamName,
            state = state,
            member = member,
            isOwner = isOwner,
            onEdit = onEdit,
            onDelete = onDelete,
            onMessage = onMessage,
            onViewProfile = onViewProfile, onBack = onBack,
            onRetry = onRetry,
            onRefresh = onRefresh,
            composer,
            `$changed`,
            `$force`
        )
    }
}
