/*
 * Shares media with a selected participant, then reports the returned navigation result through
 * goBack or, when none comes back, the participant's user id through fail.
 */
package app.contacts4

import nz.co.dravonia.app.ui.camera.NewMediaPatientData
import app.call.ui.SelectableParticipantItem

internal suspend fun participantResolveContinuation(
    shareViewModel: ParticipantShareViewModel,
    selection: SelectableParticipantItem,
    newMediaPatientData: NewMediaPatientData?,
    goBack: (String) -> Unit,
    fail: (String) -> Unit
) {
    val navResult =
        shareViewModel.shareToParticipant(selection, newMediaPatientData)
    if (navResult != null) {
        goBack.invoke(navResult)
    } else {
        fail.invoke(selection.userId)
    }
}
