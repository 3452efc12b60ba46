/*
 * Emits a TeamClicked event on networkEvents for the selected team.
 */
package app.connections

import nz.co.dravonia.app.infrastructure.models.Team

internal suspend fun NetworkViewModel.teamAction(team: Team) {
    networkEvents.emit(TeamClicked(team))
}
