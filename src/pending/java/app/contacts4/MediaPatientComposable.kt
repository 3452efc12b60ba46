/*
 * Holds every value and callback that a conversation screen needs, so the screen can be built now
 * and drawn later. Calling render() passes all twelve values, unchanged, to
 * ConversationScreens.createConversationScreen. The object stores no state of its own beyond these
 * values. Any nullable details, media, patient data, forwarded message or view state are passed on
 * as null.
 */
package app.contacts4

import androidx.compose.runtime.Composable
import app.consent.state.ViewState
import app.ui2.ConversationScreens
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails
import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData
import nz.co.dravonia.app.ui.camera.NewMediaPatientData

class MediaPatientComposable(
    private val title: String,
    private val isEditable: Boolean,
    private val patientDetails: PatientFileDetails?,
    private val media: MediaModel?,
    private val patientData: NewMediaPatientData?,
    private val forwardedData: ForwardedMessageData?,
    private val uiState: ViewState?,
    private val onConfirm: (MediaModel, NewMediaPatientData) -> Unit,
    private val onSelect: (MediaModel) -> Unit,
    private val onChange: (PatientFileDetails) -> Unit,
    private val onDismiss: () -> Unit,
    private val onBack: () -> Unit
) {
    @Composable
    fun render() {
        // The arguments are positional, so their order must match the callee's parameter list
        // exactly.
        ConversationScreens.createConversationScreen(
            title,
            isEditable,
            patientDetails,
            media,
            patientData,
            forwardedData,
            uiState,
            onConfirm,
            onSelect,
            onChange,
            onDismiss,
            onBack
        )
    }
}
