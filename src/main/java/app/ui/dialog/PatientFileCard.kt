package app.ui.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.MediaModel
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails

/**
 * What the create-conversation form attaches to the new conversation (CreateConversationFragment's
 * compose view): the patient file, with a delete button that calls [deletePatientFile] and takes the
 * card away, or else the shared media item. Nothing is shown when neither is attached.
 */
@Composable
fun PatientFileCard(
    patientFileDetails: PatientFileDetails?,
    mediaModel: MediaModel?,
    deletePatientFile: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The presenter's fields are not observable, so the card remembers its own deletion.
    var fileDeleted by remember(patientFileDetails) { mutableStateOf(false) }
    if (patientFileDetails != null && !fileDeleted) {
        Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(text = patientFileDetails.fileName.orEmpty())
                patientFileDetails.fileDescription?.takeIf { it.isNotBlank() }?.let { Text(text = it) }
            }
            IconButton(
                onClick = {
                    fileDeleted = true
                    deletePatientFile()
                },
            ) {
                Icon(imageVector = Icons.Filled.Delete, contentDescription = stringResource(R.string.delete))
            }
        }
    } else if (mediaModel != null) {
        Column(modifier = modifier.fillMaxWidth()) {
            Text(text = mediaModel.fileName.orEmpty())
            mediaModel.description?.takeIf { it.isNotBlank() }?.let { Text(text = it) }
        }
    }
}
