package app.teams

import nz.co.dravonia.app.infrastructure.models.Team

    /**
     * Binds one member to onToggle, so a row click needs no argument.
     */
    class MemberActionInvoker(
        private val onToggle: (Team.TeamMember) -> Unit,
        private val member: Team.TeamMember
    ) : Function0<Unit> {
        // Invokes the member action with the bound member
        override fun invoke() {
            onToggle.invoke(member)
        }
    }
