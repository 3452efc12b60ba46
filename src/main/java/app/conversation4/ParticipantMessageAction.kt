/*
 * Shows message in a short snackbar with no action label, then calls onAction once the snackbar is
 * dismissed; a null message does nothing.
 */
package app.conversation4

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration

suspend fun ParticipantMessageAction(message: String?, scaffoldState: ScaffoldState, onAction: () -> Unit
) {
    if (message != null) {
        scaffoldState.snackbarHostState.showSnackbar(message, null, SnackbarDuration.Short)
        onAction()
    }
}
