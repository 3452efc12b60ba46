/*
 * Composable that hands all of its arguments straight to InvitationFlowContent and adds no state
 * or layout of its own. The four share inputs (patient file details, media, new media data and
 * forwarded message) default to null, so callers supply only the ones that apply.
 */
package app.contacts4

import androidx.compose.runtime.Composable
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails
import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData
import nz.co.dravonia.app.ui.camera.NewMediaPatientData
import app.ixrera.IxreRaViewModel

@Composable
fun MediaPatientScreenContent(
    viewModel: IxreRaViewModel,
    participantShareViewModel: ParticipantShareViewModel,
    patientFileDetails: PatientFileDetails? = null,
    mediaToShare: MediaModel? = null,
    newMediaData: NewMediaPatientData? = null,
    forwardedMessage: ForwardedMessageData? = null,
    navController: w2.J_2,
    onShowBack: (show: Boolean) -> Unit,
    onShowTitle: (show: Boolean) -> Unit,
    onSelectionModeActivated: () -> Unit,
    onSelectionModeDeactivated: () -> Unit,
    onSelectionModeAvailable: () -> Unit,
    onSelectionModeCleared: () -> Unit
) {
    // Arguments are passed by position, so their order must match InvitationFlowContent's
    // parameter list.
    InvitationFlowContent(viewModel, participantShareViewModel, patientFileDetails, mediaToShare, newMediaData, forwardedMessage, navController, onShowBack, onShowTitle, onSelectionModeActivated, onSelectionModeDeactivated, onSelectionModeAvailable, onSelectionModeCleared)
}
