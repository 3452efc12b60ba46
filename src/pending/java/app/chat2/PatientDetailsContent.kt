/*
 * Lays out a patient's details inside the scaffold padding: a name card, a divider and a
 * participant form stacked in a column, with an optional progress animation centred over them.
 * isReadOnly controls two things at once: it removes the form's remove action and it decides what
 * a participant click does. Clicks run on the given scope, so a handler that hides the sheet
 * suspends there and not in composition.
 */
package app.chat2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.animation.LottieProgress
import app.ui.callbacks.LocalCeloColors
import app.ui.callbacks.LocalCeloDimensions
import app.ui.screens.PatientDetailsForm
import app.ui2.showPersonNameCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.PatientData

@OptIn(ExperimentalMaterialApi::class)
class PatientDetailsContent(
    private val isLoading: Boolean,
    private val patient: PatientData,
    private val showDate: Boolean,
    private val onEditDob: () -> Unit,
    private val isReadOnly: Boolean,
    private val onRemove: () -> Unit,
    private val buttonLabel: String,
    private val items: List<Participant>,
    private val onSave: () -> Unit,
    private val scope: CoroutineScope,
    private val onSelect: (Participant) -> Unit,
    private val onChange: (Participant) -> Unit,
    private val sheet: ModalBottomSheetState
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(
        padding: PaddingValues
    ) {
        // The box fills the padded area, so the progress animation centred in it sits over the
        // middle of the whole content.
        val base = Modifier.padding(padding).fillMaxWidth().fillMaxHeight()

        Box(
            modifier = base
        ) {
            val dimensions = LocalCeloDimensions.current

            Column(
                modifier = Modifier.fillMaxWidth().padding(dimensions.contentPadding)
            ) {
                val firstName = this@PatientDetailsContent.patient.firstName.orEmpty()
                val lastName = this@PatientDetailsContent.patient.lastName.orEmpty()
                // Names and phone fall back to empty strings when not set; a missing date of birth stays null.
                val dateOfBirth = this@PatientDetailsContent.patient.dateOfBirth
                val phoneNumber = this@PatientDetailsContent.patient.phoneNumber.orEmpty()

                // The date of birth is editable only when showDate is true; otherwise the card
                // gets no edit callback.
                showPersonNameCard(
                    firstName = firstName,
                    lastName = lastName,
                    dateOfBirth = dateOfBirth,
                    phoneNumber = phoneNumber,
                    onEditDOB = if (showDate) onEditDob else null
                )

                Divider(
                    modifier = Modifier.height(1.dp),
                    color = LocalCeloColors.current.divider
                )

                // A read-only view passes null, which leaves the form without a remove callback.
                val onRemoveHandler = if (isReadOnly) null else onRemove

                // With isReadOnly true, a click only calls onSelect; with false, it calls onChange
                // and then suspends until the sheet hides. The trailing Unit makes the lambda
                // return Unit instead of the launched Job.
                val onParticipantClick = { participant: Participant ->
                    scope.launch {
                        ParticipantArrivalHandler(isReadOnly, onSelect, participant, onChange, sheet)()
                    }
                    Unit
                }

                PatientDetailsForm(
                    showDate,
                    buttonLabel,
                    items,
                    onSave,
                    onParticipantClick,
                    onRemoveHandler
                )
            }

            // It is drawn after the column inside the box, so while loading it appears on top of
            // the form.
            if (isLoading) {
                LottieProgress(
                    Modifier.align(Alignment.Center).size(dimensions.progressSize),
                    "lottie_progress_bar.json"
                )
            }
        }
    }
}
