/*
 * Wraps PatientDetailsContent in a full-width scaffold whose top bar only offers dismissal; the
 * scaffold's inner padding is passed into the content's invoke.
 */
package app.chat2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.conversation4.SettingsButtonContent
import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.PatientData

@OptIn(ExperimentalMaterialApi::class)
internal class PatientDetailsSheet(
    private val onDismiss: () -> Unit,
    private val isVisible: Boolean,
    private val patient: PatientData,
    private val showActions: Boolean,
    private val onPrimary: () -> Unit,
    private val isEnabled: Boolean,
    private val onSecondary: () -> Unit,
    private val title: String,
    private val entries: List<Participant>,
    private val onConfirm: () -> Unit,
    private val scope: CoroutineScope,
    private val onItemClick: (Participant) -> Unit,
    private val onPageChange: (Participant) -> Unit,
    private val sheetState: ModalBottomSheetState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Values are renamed on the way in. isVisible drives the loading overlay, showActions the
        // date-of-birth edit, isEnabled the read-only mode, title the form's button label and
        // onConfirm the form's save. onItemClick and onPageChange become the arrival and departure
        // callbacks of a participant click. sheetState and scope pass straight through, so a click
        // in read-write mode can hide the sheet.
        Scaffold(
            modifier = Modifier.fillMaxWidth(),

            topBar = {
                SettingsButtonContent(
                    onDismiss = onDismiss
                )
            },

            content = PatientDetailsContent(
                isLoading = isVisible,
                patient = patient,
                showDate = showActions,
                onEditDob = onPrimary,
                isReadOnly = isEnabled,
                onRemove = onSecondary,
                buttonLabel = title,
                items = entries,
                onSave = onConfirm,
                scope = scope,
                onSelect = onItemClick,
                onChange = onPageChange,
                sheet = sheetState
            )
        )
    }
}
