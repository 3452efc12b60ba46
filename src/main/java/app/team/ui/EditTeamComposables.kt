package app.team.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.functions.QuaternaryFunction
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R

/**
 * Top bar of the edit-team screen (app/util4/ScreenComposables.kt EditTeamScreen): back, which asks
 * to discard the edits first when there are any ([hasChanges]), and save, enabled while the name or
 * description differ from the saved ones and no save is running. Save clears the focus and runs
 * [onSaveClick] with the team id and the edited name and description in [scope]; [isSaving] is
 * set while it runs. [onSaveClick] is the screen's suspending save (its fourth argument is the
 * continuation).
 */
@Composable
fun EditTeamTopBar(
    hasChanges: MutableState<Boolean>,
    onBackPressed: () -> Unit,
    showDiscardDialog: MutableState<Boolean>,
    isSaving: MutableState<Boolean>,
    scope: CoroutineScope,
    focusManager: FocusManager,
    onSaveClick: QuaternaryFunction,
    teamId: String,
    nameState: MutableState<String>,
    teamDescriptionState: MutableState<String>,
    savedName: String,
    savedDescription: String,
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        IconButton(onClick = {
            if (hasChanges.value) {
                showDiscardDialog.value = true
            } else {
                onBackPressed()
            }
        }) {
            Icon(painter = painterResource(R.drawable.abc_ic_ab_back_material), contentDescription = null)
        }
        val isEdited = nameState.value != savedName || teamDescriptionState.value != savedDescription
        TextButton(
            enabled = isEdited && !isSaving.value,
            onClick = {
                focusManager.clearFocus()
                isSaving.value = true
                val name = nameState.value
                val description = teamDescriptionState.value
                scope.launch {
                    try {
                        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                            onSaveClick.invoke(teamId, name, description, continuation)
                        }
                    } finally {
                        isSaving.value = false
                    }
                }
            },
        ) {
            Text(text = stringResource(R.string.save))
        }
    }
}

/**
 * Body of the edit-team screen: the team name and description fields (bound to [nameState] and
 * [teamDescriptionState], the name taking [focusRequester], both read-only while [isSaving]), and
 * the discard dialog while [showDiscardDialog] is set: discard leaves through [onBackPressed],
 * cancel closes the dialog. [teamName] and [teamDescription] are the values the screen started from.
 */
@Composable
fun EditTeamContent(
    showDiscardDialog: MutableState<Boolean>,
    onBackPressed: () -> Unit,
    isSaving: MutableState<Boolean>,
    teamName: String,
    teamDescription: String,
    focusRequester: FocusRequester,
    nameState: MutableState<String>,
    teamDescriptionState: MutableState<String>,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        OutlinedTextField(
            value = nameState.value,
            onValueChange = { nameState.value = it },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            enabled = !isSaving.value,
            label = { Text(text = stringResource(R.string.team_name_label)) },
        )
        OutlinedTextField(
            value = teamDescriptionState.value,
            onValueChange = { teamDescriptionState.value = it },
            modifier = Modifier.fillMaxWidth(),
            enabled = !isSaving.value,
            label = { Text(text = stringResource(R.string.description)) },
        )
    }
    if (showDiscardDialog.value) {
        AlertDialog(
            onDismissRequest = { showDiscardDialog.value = false },
            title = { Text(text = stringResource(R.string.discard_changes)) },
            confirmButton = {
                TextButton(onClick = {
                    showDiscardDialog.value = false
                    onBackPressed()
                }) {
                    Text(text = stringResource(R.string.discard))
                }
            },
            dismissButton = {
                TextButton(onClick = { showDiscardDialog.value = false }) {
                    Text(text = stringResource(R.string.cancel))
                }
            },
        )
    }
}
