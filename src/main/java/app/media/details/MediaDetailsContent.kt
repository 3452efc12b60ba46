package app.media.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.library.media.details.MediaDetailsActivity

/**
 * The content of [MediaDetailsActivity] (the R8-merged `content.ContentLambda` branch 5, written on
 * its own in its plainest form): loads the details of [mediaId] once
 * ([MediaDetailsViewModel.loadMediaDetails]) and lays out what [MediaDetailsViewModel.uiState]
 * holds: description, patient name and date of birth, who created it and when, edits and exports.
 * With [showRemove], Delete removes the media ([MediaDetailsViewModel.deleteMedia]) and, once that
 * succeeds, finishes the activity with the removal flagged (FinishActivityAction kind 0), so the
 * caller learns the media is gone.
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
                Text("${state.created.name} ${state.created.date}")
                state.editEntries.forEach { Text("${it.name} ${it.date}") }
                state.exportEntries.forEach { export ->
                    Text(export.integrationName)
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
