/*
 * Composes one team member row by forwarding the member, the direction string and the navigation
 * callback to TeamMemberRow.
 */
package app.team.ui

import androidx.compose.runtime.Composable
import nz.co.dravonia.app.infrastructure.models.Team

internal class MemberRowContent(
    private val member: Team.TeamMember,
    private val direction: String,
    private val onNavigate: (Team.TeamMember) -> Unit,
    private val changedFlags: Int,
) {

    @Composable
    fun Content() {
        TeamMemberRow(member, direction, onNavigate)
    }
}
