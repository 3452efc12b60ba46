package app.ui.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.consent5.NewMediaPatientViewModel
import app.ui.theme.LocalCeloDimensions
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.ConsentForm
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.ui.camera.NewMediaPatientData

/**
 * The patient details of new photos (NewPhotoPatientDetailsAndConsentActivity): the patient's
 * fields, edited into the patient data of [NewMediaPatientViewModel.patientDataState] (which starts
 * from [data]). Save needs a patient UID (as uploadMedia does: no UID, no upload);
 * it uploads the patient data ([NewMediaPatientViewModel.savePatientData], with
 * [NewMediaPatientViewModel.isSubmitting] raised meanwhile) and, only when that succeeds, hands the
 * patient and the media's consent form on to [onSave] (as submitMedia does). A failed upload
 * goes to [onError] with its message. Cancel and back call [onClose].
 */
@Composable
fun PatientDetailsContent(
    modifier: Modifier,
    data: NewMediaPatientData,
    viewModel: NewMediaPatientViewModel,
    onError: (String) -> Unit,
    onSave: (PatientData, ConsentForm?) -> Unit,
    onClose: () -> Unit,
) {
    val state = viewModel.patientDataState.value
    val patientData = state.patientData ?: data.patientData ?: PatientData()
    val isSubmitting = viewModel.isSubmitting.value
    var dateOfBirthText by remember { mutableStateOf(patientData.dateOfBirth?.format(dateOfBirthFormat).orEmpty()) }
    val dateOfBirthValid = dateOfBirthText.isBlank() || parseDateOfBirth(dateOfBirthText) != null
    val networkError = stringResource(R.string.error_message_network)
    val scope = rememberCoroutineScope()

    fun update(changed: PatientData) {
        viewModel.patientDataState.value = state.copy(patientData = changed)
    }

    BackHandler(onBack = onClose)
    Column(
        modifier
            .verticalScroll(rememberScrollState())
            .padding(LocalCeloDimensions.current.default_space),
    ) {
        PatientFields(patientData, dateOfBirthText, { dateOfBirthText = it }, ::update)
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (isSubmitting) {
                CircularProgressIndicator()
            }
            TextButton(onClick = onClose) {
                Text(stringResource(R.string.cancel))
            }
            Button(
                onClick = {
                    // The upload reads the view model's patient data, so it is stored first.
                    update(patientData)
                    scope.launch {
                        viewModel.isSubmitting.value = true
                        val result = viewModel.savePatientData()
                        viewModel.isSubmitting.value = false
                        if (result.isSuccess) {
                            onSave(patientData, state.consent)
                        } else {
                            onError(result.exceptionOrNull()?.message ?: networkError)
                        }
                    }
                },
                enabled = !isSubmitting && !patientData.uid.isNullOrBlank() && dateOfBirthValid,
            ) {
                Text(stringResource(R.string.save))
            }
        }
    }
}
