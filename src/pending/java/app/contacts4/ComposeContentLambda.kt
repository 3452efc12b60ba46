/*
 * Renders one of three Compose screens, chosen by kind, from five untyped values that each branch
 * casts to the types it needs. Kind 0 shows the invitation flow, with its callbacks bound to the
 * NewChatActivity. Kind 1 passes ComposeErrorHelper.showError a block that renders the same values
 * as kind 0. Every other kind hands the values to ScrollableContent.
 */
package app.contacts4

import U.R0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.functions.TernaryFunction
import app.sync.ScrollableContent
import app.ui2.F3_2
import app.callbacks.CallbackDispatcher
import compose.ComposeErrorHelper
import app.concurrency.f0_2
import nz.co.dravonia.app.clean.presentation.ixrera.create.NewChatActivity
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails
import nz.co.dravonia.app.infrastructure.models.rpc.ForwardedMessageData
import nz.co.dravonia.app.ui.camera.NewMediaPatientData
import screens.ContactScreenState
import screens.InvitationFlowActions
import ui.alignment.p_2

class ComposeContentLambda(
    private val details: Any?,
    private val model: Any?,
    private val mediaData: Any?,
    private val forwardedData: Any?,
    private val activity: Any?,
    private val kind: Int,
) {
    @Composable
    fun render() {
        // Any kind other than 0 or 1, including negative values, takes the ScrollableContent
        // branch.
        when (kind) {
            0 -> {
                // These casts are non-nullable, so a null or wrongly typed value throws
                // ClassCastException when render runs.
                val p0 = details as PatientFileDetails
                val p1 = model as MediaModel
                val p2 = mediaData as NewMediaPatientData
                val p3 = forwardedData as ForwardedMessageData
                val p4 = activity as NewChatActivity
                // patientName receives the PatientFileDetails and patientData receives the
                // MediaModel.
                InvitationFlowContent(
                    patientName = p0,
                    patientData = p1,
                    media = p2,
                    forwardedMessageData = p3,
                    sequence = F3_2.k(),
                    actions = InvitationFlowActions(p4, p3, p1, p0, 6),
                    // callbacks are kept across recompositions as long as the activity stays the same
                    onDismissError = remember(p4) { CallbackDispatcher(11, p4) },
                    onHoursChanged = remember(p4) { NewChatActivityAction(p4, 0) },
                    onRecordTypeChanged = remember(p4) { NewChatActivityAction(p4, 1) },
                    onIdentityValidationChanged = remember(p4) { NewChatActivityAction(p4, 2) },
                    onPrivacyOfficerChanged = remember(p4) { NewChatActivityAction(p4, 3) },
                )
            }
            // A fresh kind-0 instance with the same five values, so this branch shows exactly what
            // kind 0 shows.
            1 -> ComposeErrorHelper.showError {
                ComposeContentLambda(details, model, mediaData, forwardedData, activity, 0).render()
            }
            else -> ScrollableContent(
                details as ContactScreenState,
                model as f0_2,
                mediaData as R0_2,
                forwardedData as p_2,
                activity as TernaryFunction,
            )
        }
    }
}
