/*
 * Toggles a team member in the view model's selection and keeps at most one member selected. For
 * example, with {a} selected, toggling b gives {b}, and toggling b again gives an empty set.
 */
package app.teams

import nz.co.dravonia.app.infrastructure.models.Team

    class TeamMemberToggleAction(private val viewModel: TeamViewModel) : Function1<Team.TeamMember, Unit> {
        override fun invoke(member: Team.TeamMember) {
            // Members without a contact id are ignored and leave the selection unchanged.
            val memberId = member.contact?.id
            if (memberId != null) {
                val currentSelection = viewModel.mutableState.value as Set<*>?
                if (currentSelection != null && currentSelection.contains(memberId)) {
                    // Deselect
                    viewModel.mutableState.value = emptySet<String>()
                } else {
                    // Select single
                    viewModel.mutableState.value = setOf(memberId)
                }
            }
        }
    }
