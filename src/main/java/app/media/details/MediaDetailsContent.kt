package app.media.details

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.patient.EditMediaPatientContract
import app.patient.EditMediaPatientDetailsInputData
import app.ui.export.MediaExportContract
import app.util4.MediaExporter
import app.util4.ViewConsentContract
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.MediaDetailsModel
import nz.co.dravonia.app.infrastructure.utils.formatDate
import nz.co.dravonia.app.ui.library.media.GeneralPDFActivity
import nz.co.dravonia.app.ui.library.media.details.MediaDetailsActivity

/**
 * The content of [MediaDetailsActivity] (the R8-merged `content.ContentLambda` branch 5, written on
 * its own in its plainest form): loads the details of [mediaId] once
 * ([MediaDetailsViewModel.loadMediaDetails]) and lays out what [MediaDetailsViewModel.uiState]
 * holds: description, patient name and date of birth, who created it and when, edits and exports.
 * With [showRemove], Delete removes the media ([MediaDetailsViewModel.deleteMedia]) and, once that
 * succeeds, finishes the activity with the removal flagged (FinishActivityAction kind 0), so the
 * caller learns the media is gone.
 *
 * The sheet's actions, each through its contract as SharedHelpers.MediaDetailsContent
 * registers them: the patient's Edit opens the patient editor (EditMediaPatientContract), whose saved
 * details show here (UpdateMediaDetailsCoroutine) and go back to the caller (MediaDetailsCallback
 * kind 0); Consent form opens the consent form picker (ViewConsentContract), whose picked form is
 * attached to the media at the backend; Export to EMR (when the user may export) opens the export
 * screen (MediaExportContract, through MediaExporter), after which the details load again with the
 * new export. An export entry opens its document in the PDF viewer with the entry's uri, title and
 * subtitle (the R8-merged SwitchLambda branch 16).
 */
class MediaDetailsContent(
    private val mediaId: String,
    private val showRemove: Boolean,
    private val activity: MediaDetailsActivity,
) {
    /** The activity's content (a composable lambda, as NewChatContent hands its content over). */
    val content: @Composable () -> Unit = { Content() }

    @Composable
    private fun Content() {
        val viewModel: MediaDetailsViewModel = viewModel()
        val scope = rememberCoroutineScope()
        // The launchers are registered on every composition in a fixed order, before any branch.
        val exportLauncher = rememberLauncherForActivityResult(MediaExportContract()) {
            scope.launch { viewModel.loadMediaDetails() }
        }
        val patientDataLauncher = rememberLauncherForActivityResult(EditMediaPatientContract()) { result ->
            (result as MediaDetailsModel?)?.let { model ->
                scope.launch {
                    UpdateMediaDetailsCoroutine(viewModel, model).run()
                    viewModel.uiState.value?.let { MediaDetailsCallback(activity, 0).invoke(it.patientData) }
                }
            }
        }
        val consentLauncher = rememberLauncherForActivityResult(ViewConsentContract()) { form ->
            val current = viewModel.uiState.value
            if (form != null && current != null) {
                scope.launch {
                    viewModel.updateMediaDetailsInteractor.updateMediaDetails(current.id, current.patientData, form.id, current.description)
                        .onSuccess { viewModel.uiState.value = current.copy(consent = form) }
                }
            }
        }
        val mediaExporter = MediaExporter(activity, exportLauncher)
        // Keyed on Unit: loaded once when the screen enters composition.
        LaunchedEffect(Unit) {
            viewModel.mediaId = mediaId
            viewModel.setLoading(true)
            viewModel.loadMediaDetails().onFailure { viewModel.setError(true) }
            viewModel.setLoading(false)
        }
        val state = viewModel.uiState.value
        Column(
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        ) {
            if (viewModel.isLoading.value) {
                CircularProgressIndicator()
            }
            if (state != null) {
                Text(stringResource(R.string.description))
                Text(state.description.orEmpty())
                val patient = state.patientData
                listOfNotNull(patient.firstName, patient.lastName)
                    .joinToString(" ")
                    .takeIf { it.isNotBlank() }
                    ?.let { Text(it) }
                patient.dateOfBirth?.let { Text(it.toString()) }
                TextButton(onClick = {
                    patientDataLauncher.launch(EditMediaPatientDetailsInputData(state.id, state.description, state.patientData))
                }) { Text(stringResource(R.string.edit)) }
                TextButton(onClick = { consentLauncher.launch(state.patientData to null) }) {
                    Text(stringResource(R.string.consent_form))
                }
                state.consent?.createdOnUtc?.let { Text(it.formatDate("dd MMM yyyy h:mm a", null)) }
                if (state.canExport) {
                    TextButton(onClick = {
                        mediaExporter.export(state.id, state.patientData, state.consent, state.exportedIntegrationIds)
                    }) { Text(stringResource(R.string.export_to_emr)) }
                }
                Text("${state.created.name} ${state.created.date}")
                state.editEntries.forEach { Text("${it.name} ${it.date}") }
                state.exportEntries.forEach { export ->
                    TextButton(onClick = {
                        activity.startActivity(
                            Intent(activity, GeneralPDFActivity::class.java)
                                .putExtra("extra.url", export.uri)
                                .putExtra("extra.title", export.integrationName)
                                .putExtra("extra.subtitle", export.patientId)
                        )
                    }) { Text(export.integrationName) }
                    Text("${export.activity.name} ${export.activity.date}")
                }
            }
            if (showRemove) {
                Button(
                    onClick = {
                        scope.launch {
                            viewModel.deleteMedia().onSuccess { FinishActivityAction(activity, 0).invoke() }
                        }
                    },
                    enabled = !viewModel.isLoading.value,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(stringResource(R.string.delete))
                }
            }
        }
    }
}
