/*
 * Shares media with a selected team and passes the returned navigation result to goBack; a null
 * result calls nothing.
 */
package app.contacts4

import app.call.ui.TeamItem
import nz.co.dravonia.app.ui.camera.NewMediaPatientData

internal suspend fun resolveContactContinuation(
    shareViewModel: ParticipantShareViewModel,
    selection: TeamItem,
    newMediaPatientData: NewMediaPatientData?,
    goBack: (String) -> Unit
) {
    val navResult = shareViewModel.shareToTeam(selection, newMediaPatientData)
    if (navResult != null) {
        goBack.invoke(navResult)
    }
}
