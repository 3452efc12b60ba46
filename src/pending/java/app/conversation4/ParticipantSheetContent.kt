/*
 * Chooses the bottom-sheet body from state.bottomSheetType: participant actions get five click
 * handlers, image crop gets the crop screen, a null state or null type draws p_2.a, and any other
 * type draws nothing.
 */
package app.conversation4

import Y.p_2
import android.app.Activity
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.actions.ParticipantRowAction
import app.consent4.ScopeLauncher
import app.functions.TernaryFunction
import app.util4.BundleParcelUtil
import app.util4.CallScreens
import app.sync.T1_2
import kotlinx.coroutines.CoroutineScope
import nz.co.dravonia.app.infrastructure.models.Participant

@Composable
fun ParticipantSheetContent(
    sheetScope: ColumnScope,
    state: ConversationDetailsUIO?,
    participant: Participant,
    activity: Activity,
    onDismiss: TernaryFunction,
    onClose: () -> Unit,
    onSelect: (List<String?>) -> Unit,
    onEdit: (Participant) -> Unit,
    scope: CoroutineScope,
    sheetState: T1_2,
    onCountrySelected: (Participant) -> Unit,
    onAdd: (Participant) -> Unit,
    onRemove: (Participant) -> Unit,
    onPrimary: (Participant) -> Unit,
    onSecondary: (Any?) -> Unit,
) {
    when (state?.bottomSheetType) {
        PendingRequest.participantActions -> {
            // This branch matches only when state is non-null, so this !! cannot throw here.
            val isCase = state!!.isCase
            // Kinds 0 to 4 give each callback its own follow-up coroutine in
            // ParticipantClickHandler; these handlers are rebuilt on every recomposition.
            val handleEdit = ParticipantClickHandler(onEdit, scope, sheetState, 0)
            val handleCountrySelect = ParticipantClickHandler(onCountrySelected, scope, sheetState, 1)
            val handleAdd = ParticipantClickHandler(onAdd, scope, sheetState, 2)
            val handleRemove = ParticipantClickHandler(onRemove, scope, sheetState, 3)
            val handlePrimary = ParticipantClickHandler(onPrimary, scope, sheetState, 4)
            BundleParcelUtil.participantActions(
                isCase,
                participant,
                state.isAdmin,
                handleEdit,
                handleCountrySelect,
                handleAdd,
                handleRemove,
                handlePrimary,
            )
        }
        PendingRequest.imageCrop -> {
            val hasPhoto = state!!.photoUrl != null
            // Remembered on onSelect, so the same wrapper lambda survives recomposition until a
            // different onSelect arrives.
            val onCameraLaunched = remember(onSelect) { { uris: List<String?> -> onSelect(uris) } }
            val credentialSelector = ScopeLauncher.createCredentialSelector(sheetState, scope)
            val onDone = ParticipantRowAction(onSecondary, state, scope, sheetState, 5)
            // hasPhoto is true only when state carries a photoUrl, and onDismiss is passed through
            // as selectedUris.
            CallScreens.ImageCropScreen(
                hasPhoto = hasPhoto,
                activity = activity,
                selectedUris = onDismiss,
                onDismissRequest = onClose,
                onCameraLaunched = onCameraLaunched,
                modifier = credentialSelector,
                onClick = onDone,
            )
        }
        else -> {
            // Reached for a null state, a null type or an unmatched type; only the first two draw,
            // since state?.bottomSheetType is null for both.
            if (state?.bottomSheetType == null) {
                p_2.a(d_2.c(Modifier, 1))
            }
        }
    }
}
