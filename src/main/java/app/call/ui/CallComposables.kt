/*
 * Shows small call-related pieces of UI with Compose: a network status banner driven by
 * NetworkStatusViewModel, and a join-call button driven by VideoCallViewModel.
 * ConnectionStatusScreen maps each status value to a string resource and keeps it in remembered
 * state. It passes both the visibility and its lifecycle observer to ObservedAnimatedContent,
 * which registers the observer and fades and slides the content in and out. ThemedText draws the
 * message on one centred line, and VideoCallJoinPanel loads the call status for a conversation
 * before it shows JoinCallButton.
 */
package app.call.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import app.chat.externalchat.NetworkStatusViewModel
import timber.log.Timber
import app.ui.theme.CeloTheme
import app.storage.ConnectedState
import app.storage.DisconnectedState
import app.ui.theme.LocalCeloColors
import app.ui.theme.LocalCeloDimensions
import app.ui.theme.LocalCeloTypography
import app.videocall.VideoCallViewModel
import nz.co.dravonia.app.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * hideDelayMillis defaults to an integer resource read from the current context and sets how long
 * the connected message stays on screen.
 */
@Composable
fun ConnectionStatusScreen(
    modifier: Modifier = Modifier,
    viewModel: NetworkStatusViewModel = viewModel(),
    hideDelayMillis: Int = LocalContext.current.resources.getInteger(R.integer.col),
    fillWidth: Boolean
) {
    val scope = rememberCoroutineScope()
    val netConnectionStatus by viewModel.networkStatusLiveData.collectAsState(initial = null)
    Timber.d("networkAndSocketConnectionFlow $netConnectionStatus")
    // Remembered so the chosen message survives recomposition and can be cleared from the delayed
    // coroutine and from the lifecycle observer.
    var mesg: Int? by remember { mutableStateOf(null) }
    // Example: NETWORK sets R.string.idle. When ConnectedState follows, mesg is still non-null, so
    // R.string.connected shows and is cleared after hideDelayMillis. ConnectedState with no
    // earlier message shows nothing.
    mesg = when (netConnectionStatus) {
        DisconnectedState.NETWORK -> R.string.idle
        DisconnectedState.SOCKET -> R.string.active
        ConnectedState -> if (mesg != null) {
            // The "connected" message is only shown after a previous message and hides itself after the delay
            scope.launch {
                delay(hideDelayMillis.toLong())
                mesg = null
            }
            R.string.connected
        } else {
            null
        }
        // Before the flow emits, collectAsState yields the null initial value, so no banner is
        // shown.
        null -> null
    }
    var statusJob: Job? = null
    // ON_STOP clears the message so the banner hides while the screen is stopped. ON_START starts
    // collecting the status flow in the composition scope.
    val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_START) {
            statusJob = scope.launch { viewModel.networkStatusLiveData.collect() }
        } else if (event == Lifecycle.Event.ON_STOP) {
            statusJob?.cancel()
            mesg = null
        }
    }
    ObservedAnimatedContent(
        modifier = modifier,
        visible = mesg != null,
        fillWidth = fillWidth,
        lifecycleObserver = lifecycleObserver
    ) {
        // During the exit animation mesg is already null, so this returns early and the box is
        // left empty.
        ThemedText(
            modifier = modifier,
            text = stringResource(id = mesg ?: return@ObservedAnimatedContent)
        )
    }
}

@Composable
fun ObservedAnimatedContent(
    modifier: Modifier = Modifier,
    visible: Boolean,
    fillWidth: Boolean = false,
    lifecycleObserver: LifecycleEventObserver? = null,
    content: @Composable () -> Unit
) {
    // Adding an observer replays lifecycle events up to the current state, so an owner that has
    // already started delivers ON_START at once. onDispose removes the observer when the
    // composable leaves or the owner changes.
    if (lifecycleObserver != null) {
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
            onDispose { lifecycleOwner.lifecycle.removeObserver(lifecycleObserver) }
        }
    }
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn() + slideInVertically(),
        exit = fadeOut() + slideOutVertically()
    ) {
        // fillWidth widens the box to the full available width; otherwise only the caller's
        // modifier applies.
        Box(modifier = if (fillWidth) modifier.fillMaxWidth() else modifier) {
            content()
        }
    }
}

@Composable
fun ThemedText(
    modifier: Modifier = Modifier,
    text: String
) {
    // An empty text gets no outer horizontal padding, but the Text still keeps its own
    // default_space padding.
    Box(
        modifier = modifier
            .padding(horizontal = if (text.isNotEmpty()) LocalCeloDimensions.current.default_space_1_5x else 0.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            modifier = modifier.padding(horizontal = LocalCeloDimensions.current.default_space),
            color = LocalCeloColors.current.primaryTextColor,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = LocalCeloTypography.current.body1,
        )
    }
}

@Composable
fun VideoCallJoinPanel(
    modifier: Modifier = Modifier,
    conversationId: String,
    viewModel: VideoCallViewModel = viewModel(),
    onJoinVideoCallClick: (String) -> Unit
) {
    // Keyed on conversationId, so the status is loaded again only when the conversation changes.
    LaunchedEffect(conversationId) {
        viewModel.loadCallStatus(conversationId)
    }
    // Nothing is composed until callStatus holds a value.
    val callIdData = viewModel.callStatus.value ?: return
    ObservedAnimatedContent(
        modifier = modifier,
        visible = viewModel.callStatus.value != null
    ) {
        JoinCallButton(
            callId = callIdData.callId,
            isOngoingCall = callIdData.isOngoingCall,
            onJoinClick = onJoinVideoCallClick
        )
    }
}


@Composable
fun JoinCallButton(
    modifier: Modifier = Modifier,
    callId: String,
    isOngoingCall: Boolean,
    onJoinClick: (String) -> Unit
) {
    CeloTheme {
        // The button is enabled only for an ongoing call and passes callId to the callback when
        // clicked.
        Button(
            onClick = { onJoinClick(callId) },
            modifier = modifier,
            enabled = isOngoingCall
        ) {
            Text(text = stringResource(R.string.join_call))
        }
    }
}
