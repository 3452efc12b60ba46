/*
 * Shares to the selection's participant using the given team creator info and passes any non-null
 * result to goBack as a team id.
 */
package app.contacts4

import nz.co.dravonia.app.ui.camera.NewMediaPatientData
import app.call.ui.SelectableParticipantItem

internal suspend fun sendParticipantContinuation(
    shareViewModel: ParticipantShareViewModel,
    userInfo: TeamCreatorUIModel,
    selection: SelectableParticipantItem,
    newMediaPatientData: NewMediaPatientData?,
    goBack: (teamId: String) -> Unit
) {
    val navResult = shareViewModel.shareToContact(userInfo, selection.participant, newMediaPatientData)
    if (navResult != null) {
        goBack.invoke(navResult)
    }
}
