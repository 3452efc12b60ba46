/*
 * Draws the body of the conversation details bottom sheet from the state the host passes in. The
 * conversation's bottomSheetType picks between the participant actions and the group photo
 * actions. Every button hands its work to a callback and then hides the sheet through the shared
 * sheetState. The photo actions chain activity-result launchers, the camera or the gallery first
 * and then the crop screen, so an image reaches onImageCropped only as a cropped file path. The
 * host must set the sheet type before it shows the sheet; otherwise the fallback spacer is what
 * appears.
 */
package app.ui.conversation

import android.Manifest
import android.app.Activity
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import app.conversation4.ConversationDetailsUIO
import app.conversation4.ConversationOptions
import app.crop.CropImageContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R
import nz.co.dravonia.app.infrastructure.models.Participant
import java.io.File
import java.util.UUID

/**
 * The bottom sheet of the conversation details screen. The view model's sheet type picks its body
 * (as the decompiled ParticipantSheetContent does): ConversationOptions.first gives the actions on
 * the selected [participant], ConversationOptions.second the group photo actions; with no sheet
 * type a 1 dp spacer keeps the sheet measurable. Every action hides the sheet.
 */
@Composable
fun ConversationDetailsBottomSheet(
    conversation: ConversationDetailsUIO?,
    participant: Participant?,
    activity: Activity,
    requestCameraPermission: CameraPermissionRequester,
    isCameraPermissionsGranted: () -> Boolean,
    onImageCropped: (String) -> Unit,
    onSecureMessageClick: (String?) -> Unit,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    onViewParticipantProfileClick: (Participant) -> Unit,
    onAddAdminClick: (Participant) -> Unit,
    onRemoveAdminClick: (Participant) -> Unit,
    onRemoveFromConversationClick: (Participant) -> Unit,
    onRemoveGroupPhotoClick: (String) -> Unit,
) {
    // sheetState.hide() suspends while it animates, so it runs in the host's coroutineScope; the
    // launch returns at once, so whatever a button does next does not wait for the animation.
    val hideSheet: () -> Unit = { coroutineScope.launch { sheetState.hide() } }
    when {
        // All three checks must hold. With bottomSheetType at ConversationOptions.first but no
        // selected participant, the else branch draws the spacer rather than an empty action list.
        conversation != null && conversation.bottomSheetType == ConversationOptions.first && participant != null -> {
            Column {
                TextButton(onClick = {
                    onSecureMessageClick(participant.userId)
                    hideSheet()
                }) { Text(stringResource(R.string.send_message)) }
                TextButton(onClick = {
                    onViewParticipantProfileClick(participant)
                    hideSheet()
                }) { Text(stringResource(R.string.btn_view_profile)) }
                // Only an admin who is still in the conversation changes roles and members.
                if (conversation.isAdmin && !conversation.hasLeft) {
                    // Exactly one of the two role buttons appears, chosen by the tapped
                    // participant's own isAdmin rather than the viewer's; the viewer's was already
                    // checked by the enclosing condition.
                    if (participant.isAdmin) {
                        TextButton(onClick = {
                            onRemoveAdminClick(participant)
                            hideSheet()
                        }) { Text(stringResource(R.string.btn_remove_admin)) }
                    } else {
                        TextButton(onClick = {
                            onAddAdminClick(participant)
                            hideSheet()
                        }) { Text(stringResource(R.string.btn_make_admin)) }
                    }
                    TextButton(onClick = {
                        onRemoveFromConversationClick(participant)
                        hideSheet()
                    }) { Text(stringResource(R.string.btn_remove_participant)) }
                }
            }
        }
        // The photo branch needs no selected participant, so one left over from an earlier tap has
        // no effect here.
        conversation != null && conversation.bottomSheetType == ConversationOptions.second -> {
            GroupPhotoOptions(
                conversation = conversation,
                activity = activity,
                requestCameraPermission = requestCameraPermission,
                isCameraPermissionsGranted = isCameraPermissionsGranted,
                onImageCropped = onImageCropped,
                onRemoveGroupPhotoClick = onRemoveGroupPhotoClick,
                hideSheet = hideSheet,
            )
        }
        else -> Spacer(modifier = Modifier.height(1.dp))
    }
}

/**
 * Take a photo (asking for the camera permission through the host first when it is not held),
 * choose an image, or remove the current photo; a taken or chosen image goes through the crop
 * screen (CropImageContract), whose file path is handed to [onImageCropped]. Built like the
 * image options of app/util4/CallScreens.kt (ImageCropScreen).
 */
@Composable
private fun GroupPhotoOptions(
    conversation: ConversationDetailsUIO,
    activity: Activity,
    requestCameraPermission: CameraPermissionRequester,
    isCameraPermissionsGranted: () -> Boolean,
    onImageCropped: (String) -> Unit,
    onRemoveGroupPhotoClick: (String) -> Unit,
    hideSheet: () -> Unit,
) {
    // The camera writes into a cache file of its own, through the app's FileProvider.
    val outputFileUri: Uri = remember {
        // remember keeps one temp file and its content Uri while the photo options stay composed,
        // so the camera writes to the same place that takePhotoLauncher's callback then crops
        // from. Reopening the options creates a new file.
        val file = File.createTempFile("image_to_crop_${UUID.randomUUID()}", ".jpg", activity.cacheDir)
        // getUriForFile throws unless this authority names a FileProvider whose configured paths
        // cover the cache directory.
        FileProvider.getUriForFile(activity, "nz.co.dravonia.app.fileprovider", file)
    }
    // The crop result is a nullable path; when the crop screen gives none back, nothing reaches
    // onImageCropped.
    val cropLauncher = rememberLauncherForActivityResult(CropImageContract()) { path ->
        (path as String?)?.let(onImageCropped)
    }
    // GetContent yields null when the user leaves the picker without choosing, and then no crop
    // screen opens.
    val pickImageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) cropLauncher.launch(uri)
    }
    val takePhotoLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) cropLauncher.launch(outputFileUri)
    }
    // Returning from the settings screen carries no permission result, so the grant is checked
    // again before the camera opens.
    val settingsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (isCameraPermissionsGranted()) takePhotoLauncher.launch(outputFileUri)
    }
    // Only the CAMERA entry of the returned map counts; a refused or missing entry leaves the
    // camera closed.
    val runtimeLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        if (permissions[Manifest.permission.CAMERA] == true) takePhotoLauncher.launch(outputFileUri)
    }
    Column {
        // The sheet is hidden before any launcher starts. When the permission is missing, the
        // requester receives both launchers and a callback that opens the camera directly; the
        // launchers' own callbacks above open it once permission is held.
        TextButton(onClick = {
            hideSheet()
            if (isCameraPermissionsGranted()) {
                takePhotoLauncher.launch(outputFileUri)
            } else {
                requestCameraPermission.requestPermission(settingsLauncher, runtimeLauncher) {
                    takePhotoLauncher.launch(outputFileUri)
                }
            }
        }) { Text(stringResource(R.string.take_a_photo)) }
        TextButton(onClick = {
            hideSheet()
            pickImageLauncher.launch("image/*")
        }) { Text(stringResource(R.string.choose_an_image)) }
        // photoUrl is null when the stored conversation has no photoId, so the remove action
        // appears only while a photo exists. It passes the conversation's id, not the URL.
        if (conversation.photoUrl != null) {
            TextButton(onClick = {
                hideSheet()
                onRemoveGroupPhotoClick(conversation.conversationId)
            }) { Text(stringResource(R.string.photo_preview_menu_remove)) }
        }
    }
}
