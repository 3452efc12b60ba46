/*
 * Routes one participant by a fixed flag: if isArrival is true only onArrived runs and the sheet
 * is left as it is.
 */
package app.chat2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import nz.co.dravonia.app.infrastructure.models.Participant

@OptIn(ExperimentalMaterialApi::class)
internal class ParticipantArrivalHandler(
    private val isArrival: Boolean,
    private val onArrived: (Participant) -> Unit,
    private val participant: Participant,
    private val onDeparted: (Participant) -> Unit,
    private val sheet: ModalBottomSheetState
) {
    suspend operator fun invoke() {
        if (isArrival) {
            onArrived(participant)
        } else {
            onDeparted(participant)
            // Runs after onDeparted and suspends until the sheet is hidden.
            sheet.hide()
        }
    }
}
