package app.audio

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * The five call control buttons in one horizontal chain inside CallControls' ConstraintLayout:
 * audio output, camera, mute, flip camera and leave. The first four are tinted with the accent
 * colour while [micEnabled] holds and with the disabled colour otherwise, and only then react to
 * clicks; the leave button keeps its own colours and always reacts. CallControls calls it;
 * the pending CameraControlsScreen.kt is this content as decompiled composer code.
 */
@Composable
fun ConstraintLayoutScope.CameraControlsScreen(
    cameraOn: Boolean,
    micEnabled: Boolean,
    muted: Boolean,
    onVideoClicked: () -> Unit,
    onMicClicked: () -> Unit,
    onFlipCameraClicked: () -> Unit,
    onSwitchAudioOutputClicked: () -> Unit,
    onLeaveClicked: () -> Unit,
) {
    // The five refs are created in display order; the chain below relies on this order.
    val audioRef = createRef()
    val cameraRef = createRef()
    val muteRef = createRef()
    val flipRef = createRef()
    val leaveRef = createRef()
    val buttonSize = 36.dp
    val enabled = micEnabled
    // Tints follow enabled: the accent colour when enabled, the disabled colour otherwise.
    val tint = if (enabled) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)

    Image(
        painter = painterResource(2131231110),
        contentDescription = "audio output",
        modifier = Modifier
            .constrainAs(audioRef) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
            .clickable(enabled = enabled, onClick = onSwitchAudioOutputClicked)
            .padding(vertical = 8.dp)
            .size(buttonSize),
        colorFilter = ColorFilter.tint(tint),
    )

    // Each following button is constrained from the previous button's end.
    val cameraOff = !cameraOn
    // The camera state chooses between the two camera icons and also sets the "camera off" or
    // "camera on" description.
    Image(
        painter = painterResource(if (cameraOff) 2131231307 else 2131231306),
        contentDescription = "camera " + (if (cameraOff) "off" else "on"),
        modifier = Modifier
            .constrainAs(cameraRef) {
                start.linkTo(audioRef.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
            .clickable(enabled = enabled, onClick = onVideoClicked)
            .size(buttonSize),
        colorFilter = ColorFilter.tint(tint),
    )

    Image(
        painter = painterResource(if (muted) 2131231197 else 2131231199),
        contentDescription = if (muted) "unmute" else "mute",
        modifier = Modifier
            .constrainAs(muteRef) {
                start.linkTo(cameraRef.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
            .clickable(enabled = enabled, onClick = onMicClicked)
            .size(buttonSize),
        colorFilter = ColorFilter.tint(tint),
    )

    Image(
        painter = painterResource(2131231170),
        contentDescription = "flip camera",
        modifier = Modifier
            .constrainAs(flipRef) {
                start.linkTo(muteRef.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
            .clickable(enabled = enabled, onClick = onFlipCameraClicked)
            .size(buttonSize),
        colorFilter = ColorFilter.tint(tint),
    )

    // Unlike the other four, the leave button is always clickable and has no colour filter.
    Image(
        painter = painterResource(2131231186),
        contentDescription = "leave",
        modifier = Modifier
            .constrainAs(leaveRef) {
                start.linkTo(flipRef.end)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
            .clickable(onClick = onLeaveClicked)
            .size(buttonSize),
    )

    // Horizontal chain across all five buttons
    createHorizontalChain(audioRef, cameraRef, muteRef, flipRef, leaveRef, chainStyle = ChainStyle.Spread)
}
