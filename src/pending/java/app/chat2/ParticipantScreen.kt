/*
 * Composes a modal bottom sheet layout whose sheet is a ParticipantSheet and whose body is a
 * PatientDetailsSheet, then draws at most one dialog chosen by status. Both sheets, and the
 * confirm action of one dialog, share the same sheetState and scope, so each of them can hide the
 * sheet. Several values feed more than one child: onEmailChange is both the sheet's confirm and
 * the body's item click, onCancel is both the sheet's cancel and the body's secondary action, and
 * isLoading drives both the sheet's expanded flag and the body's showActions. Every dialog's
 * dismiss calls onRetry.
 */
package app.chat2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.chat.externalchat.ExternalChatDialog
import app.ui.callbacks.LocalCeloColors
import app.ui.callbacks.LocalCeloDimensions
import app.ui2.showAlertDialog
import app.ui2.showConfirmDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.PatientData

@OptIn(ExperimentalMaterialApi::class)
internal class ParticipantScreen(
    private val sheetState: ModalBottomSheetState,
    private val status: ExternalChatDialog?,
    private val onRetry: () -> Unit,
    private val onSelect: (String) -> Unit,
    private val email: String,
    private val error: String?,
    private val participant: Participant?,
    private val subtitle: String,
    private val isLoading: Boolean,
    private val isOpen: Boolean?,
    private val onNameChange: (Boolean?) -> Unit,
    private val onEmailChange: (Participant) -> Unit,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onBack: (Participant) -> Unit,
    private val scope: CoroutineScope,
    private val onCheck: (Participant) -> Unit,
    private val onDismiss: () -> Unit,
    private val isDirty: Boolean,
    private val patient: PatientData,
    private val onAdd: () -> Unit,
    private val showDetails: Boolean,
    private val items: List<Participant>,
    private val onClose: () -> Unit,
    private val onUpdate: (Participant) -> Unit,
    private val onAction: (Participant) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val dimensions = LocalCeloDimensions.current
        // Only the top corners are rounded, both with the same radius from the local dimensions.
        val sheetShape = RoundedCornerShape(
            topStart = dimensions.sheetCornerRadius,
            topEnd = dimensions.sheetCornerRadius
        )
        val scrimColor = colorResource(2131099699)
        val backgroundColor = LocalCeloColors.current.background

        // Sheet arguments are passed by position, so ParticipantSheet's parameter order matters:
        // subtitle becomes its title, onNameChange its onSelect, onConfirm its onDelete and
        // onCheck its onClose. Reordering either list would silently swap callbacks of the same
        // type.
        ModalBottomSheetLayout(
            sheetContent = ParticipantSheet(
                subtitle,
                isLoading,
                participant,
                isOpen,
                onNameChange,
                onEmailChange,
                onCancel,
                onConfirm,
                onBack,
                scope,
                sheetState,
                onCheck
            ),
            modifier = Modifier.fillMaxWidth(),
            sheetState = sheetState,
            sheetShape = sheetShape,
            sheetBackgroundColor = backgroundColor,
            scrimColor = scrimColor,
            content = PatientDetailsSheet(
                onDismiss = onDismiss,
                isVisible = isDirty,
                patient = patient,
                showActions = isLoading,
                onPrimary = onAdd,
                isEnabled = showDetails,
                onSecondary = onCancel,
                title = subtitle,
                entries = items,
                onConfirm = onClose,
                scope = scope,
                onItemClick = onEmailChange,
                onPageChange = onUpdate,
                sheetState = sheetState
            )
        )

        // Dialogs are emitted after the layout in the same composition; a null status or any value
        // not matched below shows no dialog.
        when (status) {
            ExternalChatDialog.DeletionConfirmation -> {
                val title = stringResource(2132017237)
                val text = stringResource(2132017236)
                val action = stringResource(2132018317)
                // Confirming and dismissing both just call onRetry; the remembered wrapper is
                // rebuilt only when onRetry changes.
                val onConfirmDeletion = remember(onRetry) { { onRetry() } }

                showConfirmDialog(
                    title = title,
                    text = text,
                    action = action,
                    onConfirm = onConfirmDeletion,
                    onDismiss = onRetry
                )
            }

            ExternalChatDialog.EditConfirmation -> {
                val title = stringResource(2132018067)
                val text = stringResource(2132018066)
                val action = stringResource(2132017919)
                val dismiss = stringResource(2132017330)
                // Keyed on both onSelect and email, so confirm always sends the email from the
                // latest composition rather than a captured older one.
                val onConfirmEmail = remember(onSelect, email) { { onSelect(email) } }

                showConfirmDialog(
                    title = title,
                    text = text,
                    action = action,
                    dismiss = dismiss,
                    onConfirm = onConfirmEmail,
                    onDismiss = onRetry
                )
            }

            ExternalChatDialog.CancellationNotification -> {
                // Shows the error text when there is one; otherwise the alert gets only its
                // dismiss action.
                if (error != null) {
                    showAlertDialog(
                        text = error,
                        onDismiss = onRetry
                    )
                } else {
                    showAlertDialog(
                        onDismiss = onRetry
                    )
                }
            }

            ExternalChatDialog.ConfirmationDialog -> {
                // With no participant this status draws nothing, because the dialog text needs the
                // participant's first name.
                if (participant != null) {
                    val title = stringResource(2132018887)
                    val text = stringResource(2132017426, participant.firstName)
                    val action = stringResource(2132018317)
                    val dismiss = stringResource(2132017330)

                    // Confirm runs onAction, then onRetry, then launches the hide without waiting,
                    // so the sheet may still be closing after onConfirm returns.
                    showConfirmDialog(
                        title = title,
                        text = text,
                        action = action,
                        dismiss = dismiss,
                        onConfirm = {
                            onAction(participant)
                            onRetry()
                            scope.launch { sheetState.hide() }
                        },
                        onDismiss = onRetry
                    )
                }
            }

            else -> Unit
        }
    }
}
