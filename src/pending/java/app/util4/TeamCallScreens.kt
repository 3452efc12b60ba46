/*
 * Compose screens for a team and call feature: an invite-link panel whose share row reports taps
 * through a callback, a team description page that puts content under a top bar, and a video call
 * screen driven by view model state. VideoCallContent collects `viewModel.state` and picks between
 * one full-width participant view and a pager inside a modal bottom sheet. The sheet content and
 * the pager receive the same sheet state, coroutine scope and view model. `dispatchAndThrow`
 * suspends its caller and resumes it with an exception from a task on the default dispatcher.
 */
package app.util4

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.logging.Logger
import app.ui.sectionModifier
import app.ui.theme.LocalAppDimensions
import app.ui.theme.SheetScrimColor
import app.videocall.VideoCallViewModel
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

/**
 * Holds no state of its own; the share row is the only interactive element, and the caller decides
 * what sharing does through `onShareInviteLinkClicked`.
 */
@Composable
fun InviteLinkSection(
    modifier: Modifier = Modifier,
    onShareInviteLinkClicked: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(appDimens().paddingLarge),
    ) {
        // Header block styled by `sectionModifier`, with the icon, title and validity subtitle
        // each centred horizontally.
        Column(
            modifier = Modifier.sectionModifier().fillMaxWidth(),
        ) {
            Image(
                painter = painterResource(R.drawable.ic_share),
                contentDescription = stringResource(R.string.share),
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )

            Text(
                text = stringResource(R.string.share_this_invite_link),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = appTypography().title,
            )
            Text(
                text = stringResource(R.string.inviteUserRenew24H),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = appTypography().subtitle.copy(fontWeight = FontWeight.Light),
            )
        }

        Column(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(),
        ) {
            Text(
                text = stringResource(R.string.invite_link_hint),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                textAlign = TextAlign.Center,
                style = appTypography().body.copy(color = appColors().textSecondary),
            )

            // `clickable` comes before `padding`, so the touch area also covers the small padding
            // around the icon and label.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clickable(onClick = onShareInviteLinkClicked)
                    .padding(appDimens().paddingSmall)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_share_link),
                    contentDescription = stringResource(R.string.share_this_invite_link_text),
                    modifier = Modifier.align(Alignment.CenterVertically),
                )

                Text(
                    text = stringResource(R.string.share_this_invite_link_text),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = appTypography().body.copy(color = appColors().palette.accent()),
                )
            }
        }
    }
}

/**
 * The caller's modifier is applied to the description content, not to the Scaffold, so it does not
 * affect the top bar.
 */
@Composable
fun TeamDescriptionPage(
    modifier: Modifier = Modifier,
    teamDescription: String,
    navigateToUri: (String) -> Unit,
    onBackPressed: () -> Unit,
) {
    Scaffold(
        topBar = {
            TeamDescriptionTopBar(onBackPressed = onBackPressed)
        },
    ) {
        TeamDescriptionContent(
            modifier = modifier,
            teamDescription = teamDescription,
            navigateToUri = navigateToUri,
        )
    }
}

/**
 * `collectAsState` recomposes this screen each time the view model's state flow emits, and every
 * value below is re-read from that snapshot.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VideoCallContent(
    modifier: Modifier = Modifier,
    width: Dp,
    viewModel: VideoCallViewModel,
    onVideoClicked: () -> Unit,
    onMicClicked: () -> Unit,
    onFlipCameraClicked: () -> Unit,
    onLeaveClicked: () -> Unit,
    onBackPressed: () -> Unit,
) {
    val state by viewModel.state.collectAsState()
    val isCokSubscribe = state.cokSubscription
    // Kept as a remembered MutableState, starting at null, so it survives recomposition and the
    // pager gets the same holder each time.
    val selectedParticipant = remember { mutableStateOf<Any?>(null) }
    val headerHeight = 44.dp
    val pattern = state.participantInPiP
    // `participantInPiP` can be null, in which case this name is null and the log shows "null".
    val focusedParticipantUserName = pattern?.firstName
    // `pagedUsers` is a list of pages; for example, pages of 2 and 1 users give a participantCount
    // of 3.
    val participants = state.pagedUsers
    // Counts the users across all pages
    val participantCount = participants.flatten().size
    // This flag decides the branch below: true shows only the PiP participant, false shows the
    // sheet and pager.
    val screenSharingActive = state.isInPipMode
    // Runs on every recomposition, so one line is logged for each state emission.
    Logger.log(
        "VideoCallScreen isInPipMode = $screenSharingActive, participantInPiP = $focusedParticipantUserName pagedUsers.size = $participantCount"
    )
    val callId = state.callId
    val currentUserId = state.currentUser
    val isMuted = state.isMuted
    val isCameraOn = state.isCameraOn
    // True exactly when the state holds a canvas id.
    val hasCanvas = state.canvasId != null

    // In this branch the click and back callbacks are not passed on, and the participant may be
    // null.
    if (screenSharingActive) {
        VideoCallParticipant(
            modifier = Modifier.fillMaxWidth(),
            participant = pattern,
            currentUserId = currentUserId,
            hasCanvas = hasCanvas,
            callId = callId,
            isMuted = isMuted,
            isCameraOn = isCameraOn
        )
    } else {
        // Starts hidden. Because it is remembered inside the else branch, switching into PiP mode
        // drops it, and coming back creates a new hidden sheet.
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        val scope = rememberCoroutineScope()
        // Only the top corners are rounded, and both use the theme's sheet corner radius.
        val sheetShape = RoundedCornerShape(
            topStart = LocalAppDimensions.current.sheetCornerRadius,
            topEnd = LocalAppDimensions.current.sheetCornerRadius,
        )
        // The caller's modifier goes to the sheet layout, while the pager gets a plain Modifier
        // and a fixed 44 dp header height.
        ModalBottomSheetLayout(
            sheetContent = {
                VideoCallSheetContent(
                    sheetType = state.sheetType,
                    sheetItems = state.sheetItems,
                    selectedSheetItems = state.selectedSheetItems,
                    scope = scope,
                    sheetState = sheetState,
                    viewModel = viewModel,
                )
            },
            modifier = modifier,
            sheetState = sheetState,
            sheetShape = sheetShape,
            sheetBackgroundColor = colorResource(R.color.video_call_sheet_background),
            scrimColor = SheetScrimColor,
            content = {
                VideoCallPager(
                    callId = callId,
                    currentUser = currentUserId,
                    isMuted = isMuted,
                    pagedUsers = participants,
                    cokSubscription = isCokSubscribe,
                    isCallConnected = state.isCallConnected,
                    isCameraOn = isCameraOn,
                    pinnedParticipant = state.pinnedParticipant,
                    onVideoClicked = onVideoClicked,
                    onMicClicked = onMicClicked,
                    onFlipCameraClicked = onFlipCameraClicked,
                    onLeaveClicked = onLeaveClicked,
                    canvasId = state.canvasId,
                    width = width,
                    selectedParticipant = selectedParticipant,
                    scope = scope,
                    viewModel = viewModel,
                    sheetState = sheetState,
                    modifier = Modifier,
                    headerHeight = headerHeight,
                    onBackPressed = onBackPressed,
                )
            },
        )
    }
}

/**
 * Never returns normally. The caller suspends, a task on Dispatchers.Default resumes it with the
 * given exception, and the exception is then rethrown at the caller's suspension point.
 */
suspend fun dispatchAndThrow(exception: Exception) {
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        // The exception is delivered from a task on the default dispatcher, not thrown here
        Dispatchers.Default.dispatch(continuation.context, Runnable {
            // `intercepted()` wraps the continuation in the caller's own dispatcher, so the
            // resumption goes back through that dispatcher rather than running the caller on the
            // default-pool thread.
            continuation.intercepted().resumeWithException(exception)
        })
        // Returning this marker tells the runtime the result will arrive later through the
        // continuation. Returning a value instead would complete the call at once, and the later
        // resume would then be a second resumption.
        COROUTINE_SUSPENDED
    }
}
