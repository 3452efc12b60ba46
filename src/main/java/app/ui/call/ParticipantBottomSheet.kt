package app.ui.call

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.audio.AudioDeviceSelector
import app.audio.AudioPanelShower
import app.media.MediaComponents
import app.membership.CallParticipantsState
import app.membership.MembershipState
import app.session2.ZoomSessionManager
import app.ui2.CallControls
import app.videocall.VideoCallViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import nz.co.dravonia.app.R

/**
 * The in-call screen (app.videocall.support.VideoCallContent): the call's elapsed time and the
 * picture-in-picture button, the waiting line while the user is alone (the error line when the call
 * can't be loaded), the participants shown, and the call controls; the controls' audio output
 * opens the sheet of output devices, where choosing one routes the call's audio to it
 * (AudioDeviceSelector). The controls react once the session is joined and show the user's own
 * camera and microphone state from the video session.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ParticipantBottomSheet(
    callState: String,
    viewModel: VideoCallViewModel,
    onVideoToggle: () -> Any,
    onAudioToggle: () -> Any,
    onCameraSwitch: () -> Any,
    onLeaveCall: () -> Any,
    onPipEnter: () -> Any,
) {
    val state by viewModel.state.collectAsState()
    val sessionStatus by viewModel.videoCallGateway.callState.collectAsState()
    @Suppress("UNCHECKED_CAST")
    val myself by ((viewModel.videoCallGateway as ZoomSessionManager).userState as StateFlow<CallParticipantsState?>)
        .collectAsState()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            Text(text = stringResource(R.string.audio_output_section))
            // Listed afresh each time the sheet opens; a device the app can't route to is left out.
            val devices = remember(sheetState.isVisible) {
                viewModel.audioDeviceGateway.getAudioOutputDevices()
                    .mapNotNull { runCatching { MediaComponents.toAudioDevice(it, false) }.getOrNull() }
            }
            devices.forEach { device ->
                TextButton(onClick = { scope.launch { AudioDeviceSelector(sheetState, viewModel, device).selectDevice(this) } }) {
                    Text(text = stringResource(device.deviceType.nameRes))
                }
            }
        },
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row {
                Text(text = callState)
                TextButton(onClick = { onPipEnter() }) { Text(text = stringResource(R.string.picture_in_picture)) }
            }
            if (state.isError) {
                Text(text = stringResource(R.string.error_generic))
            } else if (state.isLoading) {
                Text(text = stringResource(R.string.call_waiting))
            }
            // At most six are shown (VideoCallViewModel.updateUserList).
            Column(modifier = Modifier.weight(1f).fillMaxWidth()) {
                state.visibleParticipants.forEach { participant ->
                    // The display name, or the first and last names when it is missing.
                    Text(
                        text = participant.displayName
                            ?: listOfNotNull(participant.firstName, participant.lastName).joinToString(" ")
                    )
                }
            }
            CallControls(
                modifier = Modifier.fillMaxWidth(),
                cameraOn = myself?.isCameraOn ?: true,
                micEnabled = sessionStatus == MembershipState.JOINED,
                muted = myself?.isMuted ?: false,
                onSwitchAudioOutputClicked = { scope.launch { AudioPanelShower(sheetState).showPanel(this) } },
                onVideoClicked = { onVideoToggle() },
                onMicClicked = { onAudioToggle() },
                onFlipCameraClicked = { onCameraSwitch() },
                onLeaveClicked = { onLeaveCall() },
            )
        }
    }
}
