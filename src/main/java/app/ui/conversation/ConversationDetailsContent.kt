/*
 * Renders the conversation details page from a ConversationDetailsUIO and five flags, and turns
 * every tap into a call on the callbacks it is given, so all lasting state stays with the host.
 * Only the snackbar host and the open state of the rename dialog live here. Which rows appear
 * depends on the conversation's kind and the viewer's role. Group and case conversations get
 * photo, name, invite and leave rows; a case also gets the patient row; and editing needs an admin
 * who has not left. Opening the sheet relies on each callback running before sheetState.show() is
 * launched.
 */
package app.ui.conversation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.conversation4.ConversationDetailsUIO
import app.ui2.ProfileTitleWithImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter

/**
 * The conversation details page under the bottom sheet: a top bar with back, the conversation's
 * photo, name, patient, invite and participant rows, the leave button, the four dialogs of the
 * leave and photo flows, a progress indicator while the view model works, and the screen's
 * message ([conversationName], which the view model fills with an error text) as a snackbar that
 * is cleared once shown (as ParticipantMessageAction does).
 *
 * The five flags keep the names ConversationDetailsScreen passes them under. ConversationScreen
 * fills them, in this order, from the view model's loadingState, isLeaving, isRemoving, isAdding
 * and hasError; the dialog each one opens, with its texts and buttons, is the one the decompiled
 * copy in app/util4/SharedHelpers.kt shows for the same position.
 *
 * Tapping a participant other than the current user, or the photo's edit button, also opens the
 * bottom sheet (the view model has chosen which sheet by then).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConversationDetailsContent(
    conversationName: String?,
    clearErrorMessage: () -> Unit,
    onBackPressed: () -> Unit,
    conversation: ConversationDetailsUIO?,
    isAdmin: Boolean,
    isEditable: Boolean,
    isLoading: Boolean,
    isMenuOpen: Boolean,
    isSearching: Boolean,
    onAddParticipantsClick: (ConversationDetailsUIO) -> Unit,
    onConversationInviteClick: () -> Unit,
    onNavigateToEditName: (String, String) -> Unit,
    onNavigateToEditPatientDetails: (String) -> Unit,
    onLeaveClick: () -> Unit,
    onConfirmLeaveClick: () -> Unit,
    onCancelLeave: () -> Unit,
    onAssignNewAdminClick: () -> Unit,
    onCancelLastMemberClick: () -> Unit,
    onErrorClick: () -> Unit,
    onParticipantClick: (Participant) -> Unit,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    onEditGroupPhotoClick: () -> Unit,
) {
    // The flags drive the page by position, not by their parameter names. isAdmin here only shows
    // the progress indicator and says nothing about the viewer's role, which comes from
    // conversation.isAdmin below.
    val showProgress = isAdmin
    val showLeaveDialog = isEditable
    val showAssignAdminDialog = isLoading
    val showLastMemberDialog = isMenuOpen
    val showErrorDialog = isSearching

    val snackbarHostState = remember { SnackbarHostState() }
    // The effect is keyed on the message text. showSnackbar suspends until the snackbar is
    // dismissed or times out, and then clearErrorMessage sets the text to null, which restarts the
    // effect with nothing to show. If a different text arrives while one is showing, the effect is
    // cancelled and restarted with the new text, so the old one is never cleared on its own.
    // Setting the same text again while it shows restarts nothing.
    LaunchedEffect(conversationName) {
        if (conversationName != null) {
            snackbarHostState.showSnackbar(conversationName)
            clearErrorMessage()
        }
    }
    // This uses plain remember, so whether the rename dialog is open is not kept across activity
    // recreation.
    var isEditingName by remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(conversation?.conversationName.orEmpty()) },
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // Until the first conversation update arrives, only the progress indicator and the
            // snackbar can show; the flags' dialogs wait for the conversation too.
            if (conversation != null) {
                // A conversation that is neither a group nor a case gets only the participant
                // list: no photo, name, invite, add or leave rows.
                val isGroupOrCase = conversation.isGroup || conversation.isCase
                // This is the same admin-and-not-left rule as the bottom sheet's role actions, so
                // the edit buttons and those actions appear together.
                val canEdit = conversation.isAdmin && !conversation.hasLeft
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    if (isGroupOrCase) {
                        item {
                            Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                                ProfileTitleWithImage(
                                    modifier = Modifier.size(64.dp),
                                    imageUrl = conversation.photoUrl,
                                    iconRes = R.drawable.group_chat_icon,
                                )
                                if (canEdit) {
                                    // onEditGroupPhotoClick sets the sheet type to the photo
                                    // options synchronously, and only then is show launched, so
                                    // the sheet's body is already the photo actions when it opens.
                                    TextButton(onClick = {
                                        onEditGroupPhotoClick()
                                        coroutineScope.launch { sheetState.show() }
                                    }) { Text(stringResource(R.string.edit)) }
                                }
                            }
                        }
                        item {
                            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                                Text(conversation.conversationName.orEmpty(), modifier = Modifier.weight(1f))
                                if (canEdit) {
                                    // Renaming starts in the local dialog below; the host's
                                    // onNavigateToEditName is reached only from that dialog's OK
                                    // button.
                                    TextButton(onClick = { isEditingName = true }) { Text(stringResource(R.string.rename)) }
                                }
                            }
                        }
                    }
                    if (conversation.isCase) {
                        item {
                            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                                val patient = conversation.patientData
                                // Missing name parts are dropped before joining. A first name of
                                // Sam with no last name gives "Sam"; with no patient data the row
                                // shows empty text, and admins still see the edit button.
                                Text(
                                    listOfNotNull(patient?.firstName, patient?.lastName).joinToString(" "),
                                    modifier = Modifier.weight(1f),
                                )
                                if (canEdit) {
                                    TextButton(onClick = { onNavigateToEditPatientDetails(conversation.conversationId) }) {
                                        Text(stringResource(R.string.edit))
                                    }
                                }
                            }
                        }
                    }
                    if (isGroupOrCase && !conversation.hasLeft) {
                        item {
                            TextButton(onClick = onConversationInviteClick) { Text(stringResource(R.string.invite_colleagues_title)) }
                        }
                    }
                    // Adding participants needs edit rights, while the invite row above only needs
                    // the viewer not to have left.
                    if (isGroupOrCase && canEdit) {
                        item {
                            TextButton(onClick = { onAddParticipantsClick(conversation) }) {
                                Text(stringResource(R.string.add_participants_title))
                            }
                        }
                    }
                    item {
                        Text(stringResource(R.string.participants_title), modifier = Modifier.padding(16.dp))
                    }
                    // The list arrives already filtered and sorted by the view model. Members who
                    // left are gone, the current user comes first, and the rest follow by full
                    // name.
                    items(conversation.participantsList.orEmpty()) { participant ->
                        Text(
                            PersonNameFormatter.formatFullName(participant),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // The click always reaches onParticipantClick first, so the
                                    // selection is stored before the sheet opens. The sheet is
                                    // shown only for other participants, matching the view model's
                                    // selection, which returns false for the current user.
                                    onParticipantClick(participant)
                                    if (participant.userId != conversation.currentUserId) {
                                        coroutineScope.launch { sheetState.show() }
                                    }
                                }
                                .padding(horizontal = 16.dp, vertical = 12.dp),
                        )
                    }
                    // Leave appears only for group and case conversations the viewer is still in.
                    if (isGroupOrCase && !conversation.hasLeft) {
                        item {
                            TextButton(onClick = onLeaveClick) { Text(stringResource(R.string.leave)) }
                        }
                    }
                }

                if (isEditingName) {
                    // The name state is created when the dialog enters composition, so each
                    // opening starts from the current name. While the dialog stays open, a name
                    // arriving from an update does not replace what is being typed.
                    var name by remember { mutableStateOf(conversation.conversationName.orEmpty()) }
                    AlertDialog(
                        onDismissRequest = { isEditingName = false },
                        title = { Text(stringResource(R.string.rename)) },
                        text = {
                            OutlinedTextField(
                                value = name,
                                onValueChange = { name = it },
                                label = { Text(stringResource(R.string.conversation_name_label)) },
                            )
                        },
                        confirmButton = {
                            TextButton(onClick = {
                                isEditingName = false
                                onNavigateToEditName(conversation.conversationId, name)
                            }) { Text(stringResource(R.string.ok)) }
                        },
                        dismissButton = {
                            TextButton(onClick = { isEditingName = false }) { Text(stringResource(R.string.cancel)) }
                        },
                    )
                }

                // Any conversation that is not a group takes the case wording in the leave,
                // assign-admin and last-member dialogs.
                val isGroup = conversation.isGroup
                // Confirming leaves through onConfirmLeaveClick; Cancel, back or tapping outside
                // clears the flag through onCancelLeave.
                if (showLeaveDialog) {
                    ConversationDetailsDialog(
                        title = stringResource(R.string.leave_title, stringResource(if (isGroup) R.string.leave_kind_group else R.string.leave_kind_case)),
                        message = stringResource(R.string.no_longer_participant, stringResource(if (isGroup) R.string.participant_kind_group else R.string.participant_kind_case)),
                        confirmText = stringResource(R.string.confirm),
                        dismissText = stringResource(R.string.cancel),
                        onConfirm = onConfirmLeaveClick,
                        onDismiss = onCancelLeave,
                    )
                }
                // This dialog has only an OK button. Both it and tapping outside call
                // onAssignNewAdminClick, so the dialog cannot close without that callback.
                if (showAssignAdminDialog) {
                    ConversationDetailsDialog(
                        title = stringResource(if (isGroup) R.string.assign_admin_group_title else R.string.assign_admin_case_title),
                        message = stringResource(if (isGroup) R.string.assign_admin_group_message else R.string.assign_admin_case_message),
                        confirmText = stringResource(R.string.ok),
                        dismissText = null,
                        onConfirm = onAssignNewAdminClick,
                        onDismiss = onAssignNewAdminClick,
                    )
                }
                // Confirming here leaves the conversation just as the leave dialog does; only the
                // dismiss path differs, going through onCancelLastMemberClick.
                if (showLastMemberDialog) {
                    ConversationDetailsDialog(
                        title = stringResource(R.string.leave_title, stringResource(if (isGroup) R.string.leave_kind_group else R.string.leave_kind_case)),
                        message = stringResource(R.string.leave_message),
                        confirmText = stringResource(R.string.confirm),
                        dismissText = stringResource(R.string.cancel),
                        onConfirm = onConfirmLeaveClick,
                        onDismiss = onCancelLastMemberClick,
                    )
                }
                // Both OK and tapping outside call onErrorClick, which is the only way this dialog
                // closes.
                if (showErrorDialog) {
                    ConversationDetailsDialog(
                        title = stringResource(R.string.error_title),
                        message = stringResource(R.string.photo_upload_failed),
                        confirmText = stringResource(R.string.ok),
                        dismissText = null,
                        onConfirm = onErrorClick,
                        onDismiss = onErrorClick,
                    )
                }
            }
            // The indicator is drawn last in the Box and outside the conversation check, so it
            // sits above the list and shows even before the first update.
            if (showProgress) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
        }
    }
}

/** A title, a message, a confirm button and, when [dismissText] is given, a dismiss button. */
@Composable
private fun ConversationDetailsDialog(
    title: String,
    message: String,
    confirmText: String,
    dismissText: String?,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // With dismissText null, the dismissButton slot is null and no dismiss button is drawn.
    // onDismissRequest still calls onDismiss on back or an outside tap. In the dismissButton
    // argument, the outer braces are let's lambda and the inner ones are the button's content.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        dismissButton = dismissText?.let { { TextButton(onClick = onDismiss) { Text(it) } } },
    )
}
