/*
 * Builds the Compose parts of the create-team, patient details and external chat details screens,
 * plus a dialog that leaves a screen on error. Apart from the team description, the data these
 * parts show comes from the caller: the team name, the patient fields, the discard flag, the sheet
 * state and the chosen dialog. Taps only call back. In the chat details, tapping a member reports
 * it before the sheet opens, and each sheet action hides the sheet and then runs its callback. The
 * dialog argument picks the confirmation drawn over the layout.
 */
package app.ui2

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import app.auth2.ApiError
import app.chat.externalchat.ExternalChatDialog
import app.state.TeamViewModel
import app.state.createTeam
import app.ui.theme.LocalCeloColors
import app.ui.theme.LocalCeloDimensions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter

/** A full-width line of text that calls [onClick] when tapped; [bold] draws it in bold. */
@Composable
fun ClickableTextItem(
    text: String,
    bold: Boolean,
    color: Color = LocalCeloColors.current.primaryTextColor,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the padded area is part of the tap target and the ripple
    // spans the full width. A null fontWeight keeps the text style's own weight.
    Text(
        text,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(LocalCeloDimensions.current.default_space),
        color = color,
        fontWeight = if (bold) FontWeight.Bold else null,
    )
}

/**
 * The create-team form: the team name field (focused by the caller), the error of the last
 * request if it failed, and cancel / create buttons. Create asks [viewModel] to create the team;
 * cancel closes [activity].
 */
@Composable
fun CreateTeamContent(
    modifier: Modifier,
    activity: Activity?,
    viewModel: TeamViewModel,
    scrollState: ScrollState,
    teamName: MutableState<String>,
    focusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
) {
    // The caller's scrollState lets the form scroll when the keyboard covers its lower part.
    Column(
        modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(LocalCeloDimensions.current.default_space),
    ) {
        // The caller must attach focusRequester to this field before it asks for focus. Done only
        // hides the keyboard and does not submit the form.
        OutlinedTextField(
            value = teamName.value,
            onValueChange = { teamName.value = it },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            label = { Text(stringResource(R.string.team_name_label)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
        )
        // The form's description (CreateTeamRequest carries one), kept here as the screen holds only the name.
        val description = remember { mutableStateOf("") }
        // The description is held by remember. It starts empty each time the form enters
        // composition and is sent with the name when create is pressed.
        OutlinedTextField(
            value = description.value,
            onValueChange = { description.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.description)) },
        )
        // The same generic text shows for any ApiError, and it stays until teamState holds
        // something else.
        if (viewModel.teamState.value is ApiError) {
            Text(stringResource(R.string.something_went_wrong), color = LocalCeloColors.current.secondaryTextColor)
        }
        // Cancel and create are pushed to the right edge of the form.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Cancel finishes the activity straight away and asks nothing. With a null activity it
            // does nothing.
            TextButton(onClick = { activity?.finish() }) {
                Text(stringResource(R.string.cancel))
            }
            // The keyboard is hidden before the request is sent. Both fields are trimmed, so "
            // Ward 3 " is sent as "Ward 3". Because the button needs a non-blank name, a name of
            // spaces only keeps it disabled.
            Button(
                onClick = {
                    keyboardController?.hide()
                    viewModel.createTeam(teamName.value.trim(), description.value.trim())
                },
                enabled = teamName.value.isNotBlank(),
            ) {
                Text(stringResource(R.string.create))
            }
        }
    }
}

/**
 * The patient details form: patient id, first name, last name and gender fields (each change
 * goes to [onPatientDataUpdated]), the date of birth when set, and save / cancel. Cancel and back
 * ask first, through [showDiscardDialog], whether to discard the changes; discarding calls
 * [onFinishActivity]. While [isLoading] a progress indicator shows and save is disabled.
 */
@Composable
fun PatientDetailsContent(
    modifier: Modifier,
    keyboardController: SoftwareKeyboardController?,
    onFinishActivity: () -> Unit,
    isLoading: Boolean,
    onSaveClick: () -> Unit,
    patientData: PatientData,
    onPatientDataUpdated: (PatientData?) -> Unit,
    showDiscardDialog: MutableState<Boolean>,
) {
    // While this composable is shown, system back no longer leaves the screen. Like cancel, it
    // only raises the discard question.
    BackHandler { showDiscardDialog.value = true }
    Column(
        modifier
            .fillMaxSize()
            .padding(LocalCeloDimensions.current.default_space),
    ) {
        // Each field sends a copy of patientData with one value replaced. The caller has to pass
        // that copy back as patientData, or the next edit starts again from the old values.
        PatientTextField(R.string.uid_label, patientData.uid, keyboardController) {
            onPatientDataUpdated(patientData.copy(uid = it))
        }
        PatientTextField(R.string.first_name_label, patientData.firstName, keyboardController) {
            onPatientDataUpdated(patientData.copy(firstName = it))
        }
        PatientTextField(R.string.last_name_label, patientData.lastName, keyboardController) {
            onPatientDataUpdated(patientData.copy(lastName = it))
        }
        // Gender is free text here, like the other three fields.
        PatientTextField(R.string.gender_label, patientData.gender, keyboardController) {
            onPatientDataUpdated(patientData.copy(gender = it))
        }
        // The date of birth cannot be edited on this form. It is written with its toString and
        // left out when null.
        patientData.dateOfBirth?.let { dateOfBirth ->
            Text(stringResource(R.string.date_of_birth), color = LocalCeloColors.current.secondaryTextColor)
            Text(dateOfBirth.toString())
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            // The spinner sits to the left of the buttons. Save stays disabled while loading, so a
            // second save cannot be sent while one is running, but cancel still works.
            if (isLoading) {
                CircularProgressIndicator(Modifier.size(LocalCeloDimensions.current.loading_indicator_size_small))
            }
            TextButton(onClick = { showDiscardDialog.value = true }) {
                Text(stringResource(R.string.cancel))
            }
            Button(onClick = onSaveClick, enabled = !isLoading) {
                Text(stringResource(R.string.save))
            }
        }
    }
    // The dialog is drawn outside the Column and shows whenever the shared flag is true, whether
    // cancel or back set it.
    if (showDiscardDialog.value) {
        // Tapping outside or pressing cancel clears the flag and keeps the edits. Discard clears
        // the flag before onFinishActivity runs.
        AlertDialog(
            onDismissRequest = { showDiscardDialog.value = false },
            confirmButton = {
                TextButton(onClick = {
                    showDiscardDialog.value = false
                    onFinishActivity()
                }) { Text(stringResource(R.string.discard)) }
            },
            dismissButton = {
                TextButton(onClick = { showDiscardDialog.value = false }) { Text(stringResource(R.string.cancel)) }
            },
            title = { Text(stringResource(R.string.unsaved_changes_discard_title)) },
        )
    }
}

/**
 * label is a string resource id. A null value is shown as an empty field, and the first character
 * typed turns that field into a non-null string.
 */
@Composable
private fun PatientTextField(
    label: Int,
    value: String?,
    keyboardController: SoftwareKeyboardController?,
    onValueChange: (String) -> Unit,
) {
    OutlinedTextField(
        value = value.orEmpty(),
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(stringResource(label)) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
    )
}

/** Tells that something went wrong; OK leaves the screen through [exitScreen]. */
@Composable
fun ExitScreenContent(exitScreen: () -> Unit) {
    // Tapping outside or pressing back exits too, so every way of closing this dialog leaves the
    // screen.
    AlertDialog(
        onDismissRequest = exitScreen,
        confirmButton = {
            TextButton(onClick = exitScreen) { Text(stringResource(R.string.ok)) }
        },
        text = { Text(stringResource(R.string.something_went_wrong)) },
    )
}

/**
 * The external chat details: the patient details (with edit when [isEditable]), the internal
 * participants (tapping one selects it and opens its actions in the bottom sheet), add
 * participants for admins, and leave. [dialog] picks the confirmation shown on top.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ExternalChatDetailsLayout(
    sheetState: ModalBottomSheetState,
    dialog: ExternalChatDialog?,
    onDialogDismiss: () -> Unit,
    onConfirmLeaveExternalChatClicked: (String) -> Unit,
    conversationId: String,
    errorMessage: String?,
    participant: Participant?,
    currentUserId: String,
    isAdmin: Boolean,
    canSecureMessage: Boolean?,
    onSecureMessageClicked: (Participant) -> Unit,
    onViewProfileClicked: (Participant) -> Unit,
    onLeaveExternalChatClicked: () -> Unit,
    onRemoveFromExternalChatClicked: () -> Unit,
    onRemoveAdminClicked: (Participant) -> Unit,
    coroutineScope: CoroutineScope,
    onMakeAdminClicked: (Participant) -> Unit,
    exitScreen: () -> Unit,
    isUpdating: Boolean,
    patientData: PatientData,
    onEditExternalChatDetailsClicked: () -> Unit,
    isEditable: Boolean,
    internalParticipants: List<Participant>,
    onAddParticipantClicked: () -> Unit,
    onParticipantClicked: (Participant) -> Unit,
    onConfirmRemoveFromExternalChatClicked: (Participant) -> Unit,
) {
    // Every action of the sheet closes it first.
    fun closingSheet(action: (Participant) -> Unit): (Participant) -> Unit = { selected ->
        coroutineScope.launch { sheetState.hide() }
        action(selected)
    }
    // System back calls exitScreen directly.
    BackHandler(onBack = exitScreen)
    // The sheet's actions act on the participant passed in. The hide is launched on coroutineScope
    // rather than awaited, so each callback runs while the sheet is still animating away.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            ParticipantActions(
                currentUserId,
                isAdmin,
                participant,
                canSecureMessage,
                closingSheet(onSecureMessageClicked),
                closingSheet(onViewProfileClicked),
                closingSheet(onRemoveAdminClicked),
                closingSheet(onMakeAdminClicked),
                // On themselves the button reads "leave", on anyone else "remove".
                closingSheet { selected ->
                    if (selected.userId == currentUserId) onLeaveExternalChatClicked() else onRemoveFromExternalChatClicked()
                },
            )
        },
    ) {
        Column(Modifier.fillMaxSize()) {
            Text(
                patientData.getPatientDataOverlayDetails(),
                modifier = Modifier.fillMaxWidth().padding(LocalCeloDimensions.current.default_space),
            )
            // The edit row calls onEditExternalChatDetailsClicked directly. The EditConfirmation
            // dialog below appears only when the caller sets dialog to it.
            if (isEditable) {
                ClickableTextItem(stringResource(R.string.edit_external_chat_title), false, onClick = onEditExternalChatDetailsClicked)
            }
            // While updating, the spinner shows above the list, and the list stays visible and
            // tappable.
            if (isUpdating) {
                CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
            }
            // weight(1f) gives the list the height left over, which keeps the add and leave rows
            // at the bottom however long the list grows.
            LazyColumn(Modifier.weight(1f)) {
                items(internalParticipants) { member ->
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The member is reported before the sheet opens. This lets the
                                // caller set participant, which the sheet's actions then use.
                                onParticipantClicked(member)
                                coroutineScope.launch { sheetState.show() }
                            }
                            .padding(LocalCeloDimensions.current.default_space_0_5x),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // ParticipantAvatar shows the profile picture, or the initials when there
                        // is none.
                        ParticipantAvatar(Modifier.size(LocalCeloDimensions.current.item_profile_size_medium), member)
                        Text(
                            PersonNameFormatter.formatFullName(member),
                            modifier = Modifier.padding(horizontal = LocalCeloDimensions.current.default_space_0_5x),
                        )
                    }
                }
            }
            // Only admins get the add participants row.
            if (isAdmin) {
                ClickableTextItem(stringResource(R.string.add_participants_title), false, onClick = onAddParticipantClicked)
            }
            // This leave row uses the divider colour. It calls the same callback the sheet uses
            // when the selected member is the current user.
            ClickableTextItem(stringResource(R.string.chat_leave), false, LocalCeloColors.current.divider, onLeaveExternalChatClicked)
        }
    }
    // The dialog is declared after the sheet layout, so it is drawn on top of it. With a null
    // dialog nothing extra is drawn.
    when (dialog) {
        // Removal needs the selected participant for the name in the message. If participant is
        // null, nothing shows even though dialog is set.
        ExternalChatDialog.DeletionConfirmation -> if (participant != null) {
            ConfirmationDialog(
                title = stringResource(R.string.remove_participant_title),
                message = stringResource(R.string.remove_participant_message, PersonNameFormatter.formatFullName(participant)),
                confirmLabel = stringResource(R.string.photo_preview_menu_remove),
                onConfirm = { onConfirmRemoveFromExternalChatClicked(participant) },
                onDismiss = onDialogDismiss,
            )
        }
        // Confirming leave sends this conversation's id.
        ExternalChatDialog.ConfirmationDialog -> ConfirmationDialog(
            title = stringResource(R.string.chat_leave),
            message = stringResource(R.string.leave_message),
            confirmLabel = stringResource(R.string.leave),
            onConfirm = { onConfirmLeaveExternalChatClicked(conversationId) },
            onDismiss = onDialogDismiss,
        )
        // OK here runs the same callback as the edit row.
        ExternalChatDialog.EditConfirmation -> ConfirmationDialog(
            title = stringResource(R.string.edit_external_chat_title),
            message = stringResource(R.string.edit_external_chat_message),
            confirmLabel = stringResource(R.string.ok),
            onConfirm = onEditExternalChatDetailsClicked,
            onDismiss = onDialogDismiss,
        )
        // The caller's errorMessage is shown when there is one, otherwise the stock
        // failed-to-leave text. OK and outside taps both call onDialogDismiss.
        ExternalChatDialog.FailedToLeaveExternalChatDialog -> AlertDialog(
            onDismissRequest = onDialogDismiss,
            confirmButton = { TextButton(onClick = onDialogDismiss) { Text(stringResource(R.string.ok)) } },
            text = { Text(errorMessage ?: stringResource(R.string.leave_group_error_failed_to_leave)) },
        )
        null -> Unit
    }
}

/**
 * Confirm calls onDismiss before onConfirm. If onConfirm sets a new dialog, for example the
 * failed-to-leave one, the earlier dismiss cannot clear it.
 */
@Composable
private fun ConfirmationDialog(
    title: String,
    message: String,
    confirmLabel: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Cancel and outside taps only dismiss and never confirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                onConfirm()
            }) { Text(confirmLabel) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
        title = { Text(title) },
        text = { Text(message) },
    )
}
