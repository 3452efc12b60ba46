/*
 * Builds Compose screens for conversations and teams: an info column with a logo, an image-source
 * menu, a team header and a bottom sheet that switches between participants and audio devices. In
 * the image menu, each source ends in the crop contract, whose result goes to onImageCropped. The
 * camera path and both permission callbacks write to one remembered cache-file URI, and that same
 * URI is then handed to the crop launcher. The team header picks its action button and its
 * description block from the flags and strings it receives.
 */
package app.util4

import android.app.Activity
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.audio.BottomSheetType
import app.audio.ParticipantItem
import app.core.Participant
import app.functions.TernaryFunction
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.ui.conversation.ProgressIndicator
import app.conversation4.ConversationViewModel2
import app.crop.CropImageContract
import app.ui2.ConversationOption
import app.ui2.textUnitResource
import nz.co.dravonia.app.infrastructure.utils.linkify
import java.io.File
import java.util.UUID

/**
 * Shows a centred logo above two centred lines of inverse-coloured text, separated by keyline
 * spacers.
 */
@Composable
fun InfoSection(modifier: Modifier) {
    Column(modifier = modifier) {
        Image(
            painter = painterResource(R.drawable.logo_background),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.keyline_5)))
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    horizontal = dimensionResource(R.dimen.keyline_1),
                ),
            text = stringResource(app.consent.R.string.ok_android),
            textAlign = TextAlign.Center,
            color = colorResource(app.util.R.color.ds_text_color_primary_inverse),
            style = LocalAppTypography.current.h5,
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.keyline_6)))
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    horizontal = dimensionResource(R.dimen.keyline_1),
                ),
            text = stringResource(app.util.R.string.meet_your_official_mascot),
            textAlign = TextAlign.Center,
            color = colorResource(app.util.R.color.ds_text_color_primary_inverse_phase3),
            style = LocalAppTypography.current.body1,
        )
    }
}

/**
 * Offers "take a photo", "choose an image" and, only when isGroupCreation is set, "skip". A camera
 * shot goes from a permission check to TakePicture to the crop contract, while a gallery pick goes
 * from GetContent to the crop contract.
 */
@Composable
fun ImageCropScreen(
    viewModel: ConversationViewModel2 = viewModel(),
    isGroupCreation: Boolean,
    requireActivity: Activity,
    requestCameraPermission: TernaryFunction,
    isCameraPermissionsGranted: () -> Unit,
    onImageCropped: (Uri) -> Unit,
    onBack: (() -> Unit)? = null,
    onDone: (() -> Unit)? = null,
) {
    // Temporary file the camera writes into before the image is cropped
    val outputFileUri = remember {
        val file = File.createTempFile(
            "image_to_crop_${UUID.randomUUID()}",
            ".jpg",
            requireActivity.getCacheDir(),
        )

        // A FileProvider content URI lets the external camera app write the file, and the
        // authority string must match the provider declared for the app.
        FileProvider.getUriForFile(
            requireActivity,
            "nz.co.dravonia.app.fileprovider",
            file,
        )
    }

    // The crop contract's result is passed straight to onImageCropped.
    val imageCropLauncher = rememberLauncherForActivityResult(
        CropImageContract(),
    ) { uri ->
        onImageCropped(uri)
    }

    // The URI of the picked content goes to the crop contract without a copy being taken.
    val pickImageLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
    ) {
        imageCropLauncher.launch(it)
    }

    // Only a successful capture starts cropping, and it crops the file the camera just wrote at
    // outputFileUri.
    val takePhotoLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicture(),
    ) { success ->
        if (success) {
            imageCropLauncher.launch(outputFileUri)
        }
    }

    // The photo is taken only if every requested permission came back granted. An empty result map
    // also passes, because all() on an empty collection returns true.
    val cameraPermissionsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { permissions ->
        if (permissions.values.all { it }) {
            takePhotoLauncher.launch(outputFileUri)
        }
    }

    // On a single-permission grant, isCameraPermissionsGranted runs before the camera launches, so
    // the caller is notified first.
    val requestPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            if (isGranted) {
                isCameraPermissionsGranted()
                takePhotoLauncher.launch(outputFileUri)
            }
        },
    )
    Column(Modifier) {
        ConversationOption(text = stringResource(app.ui.R.string.take_a_photo)) {
            // When requestCameraPermission returns true, onBack runs and the camera starts at
            // once. When it returns false, nothing launches here, and the photo can then only come
            // from one of the two permission launchers passed in.
            if (requestCameraPermission(requireActivity, requestPermissionLauncher, cameraPermissionsLauncher)) {
                onBack?.invoke()
                takePhotoLauncher.launch(outputFileUri)
            }
        }
        ConversationOption(text = stringResource(app.util.R.string.choose_an_image)) {
            onBack?.invoke()
            pickImageLauncher.launch("image/*")
        }
        if (isGroupCreation) {
            ConversationOption(
                text = stringResource(app.ui.R.string.skip_setting_image),
                color = LocalAppColors.current.palette.textSecondary,
            ) {
                // Skip calls onDone and then onBack, and no launcher is started.
                onDone?.invoke()
                onBack?.invoke()
            }
        }
    }
}

/**
 * Lays out the team header: placeholder image, team name, workspace name with an optional verified
 * badge, an optional action button and an optional description section.
 */
@Suppress("LongMethod")
@Composable
fun TeamHeader(
    modifier: Modifier = Modifier,
    teamName: String,
    selectedTeamId: String,
    workspaceName: String,
    isVerified: Boolean,
    isIdp: Boolean,
    isAutoProvisioned: Boolean,
    teamDescription: String,
    navigateToDescription: () -> Unit,
    navigateToUri: (String) -> Unit,
    onViewInboxClick: (String) -> Unit,
    onSendMessageClick: () -> Unit,
) {
    val textColor = AppTheme.colors.palette.textPrimary
    Column(
        modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.keyline_5)))
        Image(
            painter = painterResource(R.drawable.ic_group_placeholder),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.keyline_5)))
        // An empty teamName falls back to the unknown-team string.
        Text(
            modifier = Modifier,
            text = teamName.ifEmpty {
                stringResource(
                    R.string.unknown_team,
                )
            },
            fontSize = textUnitResource(R.dimen.team_header_text_size),
            fontWeight = FontWeight.Bold,
        )
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // An empty workspaceName shows the "personal" string instead.
            Text(
                text = workspaceName.ifEmpty { stringResource(id = R.string.personal) },
                fontSize = textUnitResource(R.dimen.team_header_text_size),
            )
            if (isVerified) {
                Image(
                    painter = painterResource(id = R.drawable.ic_verified),
                    contentDescription = null,
                )
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.keyline_4)))
        // The button appears unless the team is both non-IdP and auto-provisioned. With isIdp =
        // true it reads "view inbox" and passes selectedTeamId to onViewInboxClick. With isIdp =
        // false and isAutoProvisioned = false it reads "send message" and calls
        // onSendMessageClick. With isIdp = false and isAutoProvisioned = true no button is shown.
        if (isIdp || !isAutoProvisioned) {
            Button(
                onClick = {
                    if (isIdp) {
                        onViewInboxClick(selectedTeamId)
                    } else {
                        onSendMessageClick()
                    }
                },
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(R.color.team_header_button),
                ),
            ) {
                Text(text = stringResource(if (isIdp) R.string.view_inbox else R.string.send_message))
            }
        }
        // The whole overview block, including both ProgressIndicator calls, is skipped when
        // teamDescription is empty.
        if (teamDescription.isNotEmpty()) {
            Text(
                text = stringResource(id = R.string.overview),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = AppTheme.spacing.large,
                        end = AppTheme.spacing.large,
                        bottom = AppTheme.spacing.small,
                    ),
                style = AppTheme.typography.subtitle,
            )
            ProgressIndicator()
            // The linkified description is kept in a val, so the click handler below searches the
            // same AnnotatedString that is displayed.
            val description = teamDescription.linkify(
                SpanStyle(
                    color = AppTheme.colors.palette.textPrimary,
                    textDecoration = TextDecoration.Underline,
                ),
            )
            val descriptionStyle = AppTheme.typography.body
            val descriptionModifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = AppTheme.spacing.large,
                    top = AppTheme.spacing.small,
                    end = AppTheme.spacing.large,
                    bottom = AppTheme.spacing.small,
                )
            val descriptionColor = AppTheme.colors.accent
            val showMoreText = AnnotatedString(stringResource(R.string.read_more), SpanStyle(color = textColor))
            val showLessText = AnnotatedString("", SpanStyle(color = textColor))
            ExpandableText(
                descriptionModifier,
                descriptionColor,
                descriptionStyle,
                description,
                showMoreText,
                showLessText,
                navigateToDescription,
                { offset ->
                    description.getStringAnnotations(offset, offset).firstOrNull()?.let {
                        navigateToUri(it.item)
                    }
                },
                3,
            )
            ProgressIndicator()
        }
    }
}

@Composable
fun BottomSheetContent(
    modifier: Modifier = Modifier,
    bottomSheetType: BottomSheetType,
    participants: List<Participant>,
    audioOutputDevices: List<String>,
    onDeviceClicked: (String) -> Unit,
) {
    // Participants and audio devices each get their own sheet, and any other BottomSheetType
    // renders nothing.
    when (bottomSheetType) {
        BottomSheetType.PARTICIPANTS -> ParticipantsSheet(
            participantList = participants,
            modifier = modifier,
        )

        // Each device string is passed to AudioDeviceList together with onDeviceClicked, so the
        // click handler receives the chosen device's string.
        BottomSheetType.AUDIO_OUTPUT_DEVICES -> AudioDeviceList(
            modifier,
            audioOutputDevices,
            onDeviceClicked,
        )

        else -> {}
    }
}

@Composable
fun ParticipantsSheet(
    modifier: Modifier = Modifier,
    participantList: List<Participant>,
) {
    // LazyColumn composes only the rows in view. No key is given, so rows are tracked by position
    // in participantList.
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
    ) {
        items(participantList) { participant ->
            ParticipantItem(participant = participant)
        }
    }
}
