/*
 * Builds the new consent form in Compose from PatientDataViewModel's state and writes the user's
 * edits back into it. The workspace rows come from a flow, and the patient fields replace the view
 * model's PatientData on each edit. The date of birth is kept as local text until it parses. Save
 * runs in a scope tied to the composition, so leaving the screen mid-save cancels it.
 */
package app.consent4

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.compose.PatientFields
import app.ui.compose.dateOfBirthFormat
import app.ui.compose.parseDateOfBirth
import app.ui.theme.LocalCeloDimensions
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.PatientData

/**
 * The new consent form screen (NewConsentFormActivity, through ConsentScreens.newConsentForm): the
 * workspace the form is for (one choice among [PatientDataViewModel.workspaceState], the entry marked
 * selected being the initial one) and the patient's details, edited into
 * [PatientDataViewModel.patientDataState]. Save uploads the patient data
 * ([PatientDataViewModel.loadPatientData]) and then hands the patient and the workspace id to
 * [onConsent] (nothing else happens when it fails). Cancel and back call [onClose].
 */
@Composable
fun NewConsentForm(
    modifier: Modifier = Modifier,
    viewModel: PatientDataViewModel = viewModel(),
    onConsent: (PatientData, String) -> Unit,
    onClose: () -> Unit,
) {
    val patientData = viewModel.patientDataState.value
    val isLoading = viewModel.isLoading.value
    // Until the flow first emits, there are no rows, workspaceId stays null, and Save stays
    // disabled.
    val workspaces by viewModel.workspaceState.collectAsState(initial = emptyList())
    var selectedWorkspaceId by remember { mutableStateOf<String?>(null) }
    // A tapped row wins. Before any tap, the first entry flagged isSelected is used. With no flag
    // and no tap, nothing is chosen and Save cannot be pressed.
    val workspaceId = selectedWorkspaceId ?: workspaces.firstOrNull { it.isSelected }?.id
    // This is remembered without a key, so it is seeded once from the first patient data. A later
    // change to the date in patientDataState does not reset the text.
    var dateOfBirthText by remember { mutableStateOf(patientData.dateOfBirth?.format(dateOfBirthFormat).orEmpty()) }
    // Blank text counts as valid, so the date is optional. Any other text must parse or Save is
    // disabled; for example, a half-typed date blocks Save until it is complete.
    val dateOfBirthValid = dateOfBirthText.isBlank() || parseDateOfBirth(dateOfBirthText) != null
    val scope = rememberCoroutineScope()

    BackHandler(onBack = onClose)
    Column(
        modifier
            .verticalScroll(rememberScrollState())
            .padding(LocalCeloDimensions.current.default_space),
    ) {
        Text(stringResource(R.string.choose_workspace_title))
        workspaces.forEach { item ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .clickable { selectedWorkspaceId = item.id },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = item.id == workspaceId, onClick = { selectedWorkspaceId = item.id })
                Text(item.name)
            }
        }
        // Date typing only updates the local text. Each other field edit replaces the whole
        // PatientData held by the view model.
        PatientFields(patientData, dateOfBirthText, { dateOfBirthText = it }) { viewModel.patientDataState.value = it }
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only Save is disabled while loading; Cancel still calls onClose.
            if (isLoading) {
                CircularProgressIndicator()
            }
            TextButton(onClick = onClose) {
                Text(stringResource(R.string.cancel))
            }
            Button(
                onClick = {
                    val chosenWorkspace = workspaceId ?: return@Button
                    scope.launch {
                        // As PatientDataContinuation: only a successful save is
                        // handed on.
                        viewModel.loadPatientData()
                            .onSuccess { onConsent(viewModel.patientDataState.value, chosenWorkspace) }
                    }
                },
                enabled = !isLoading && workspaceId != null && dateOfBirthValid,
            ) {
                Text(stringResource(R.string.save))
            }
        }
    }
}
