package app.audio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Visibility
import app.ui2.InitialsAvatar
import app.ui2.ProfileAvatar
import call.model.VideoCallParticipant
import us.zoom.sdk.ZoomVideoSDKVideoAspect
import us.zoom.sdk.ZoomVideoSDKVideoView

/** Background of the avatar overlay and of the picture-in-picture tile. */
private val OverlayBackground = Color.Black.copy(alpha = 0.6f)

/**
 * The call card inside VideoCallParticipant's ConstraintLayout: the main participant's
 * full-size video (or avatar while the camera is off) with a label, and a picture-in-picture tile
 * for the second participant. The main participant is [participant], else [otherParticipant]; the
 * tile is drawn only when both are set. A selected card shows [title] (emphasised while
 * [isTalking]) instead of the name label; with neither participant nothing is drawn.
 */
@Composable
fun ConstraintLayoutScope.MediaCardContent(
    participant: VideoCallParticipant?,
    otherParticipant: VideoCallParticipant?,
    showActions: Boolean,
    title: String?,
    isTalking: Boolean,
    isSelected: Boolean,
) {
    // Created in the same order on every pass.
    val videoRef = createRef()
    val overlayRef = createRef()
    val pipRef = createRef()
    val main = participant ?: otherParticipant
    if (main != null) {
        // Main participant: full-size video, shown only while the camera is on.
        AndroidView(
            factory = { context -> ZoomVideoSDKVideoView(context) },
            modifier = Modifier
                .constrainAs(videoRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    visibility = if (main.isCameraOn) Visibility.Visible else Visibility.Invisible
                }
                .fillMaxSize(),
            update = { view ->
                // When the camera is off, nothing is attached on this pass.
                if (main.isCameraOn) {
                    main.videoCanvas.subscribe(view, ZoomVideoSDKVideoAspect.ZoomVideoSDKVideoAspect_PanAndScan)
                }
            },
        )
        Box(
            modifier = Modifier
                .constrainAs(overlayRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .fillMaxSize()
                .background(if (main.isCameraOn) Color.Transparent else OverlayBackground, RectangleShape),
        ) {
            if (!main.isCameraOn) {
                ProfileAvatar(
                    modifier = Modifier.align(Alignment.Center).size(50.dp),
                    imageUrl = main.iconUrl,
                    defaultProfileImage = { InitialsAvatar(main.firstName, main.lastName) },
                )
            }
            // A selected card shows the title, which must be set; otherwise the name label.
            Column(modifier = Modifier.align(Alignment.BottomStart).padding(vertical = 16.dp, horizontal = 8.dp)) {
                if (isSelected) {
                    Text(
                        text = title!!,
                        color = Color.White,
                        fontWeight = if (isTalking) FontWeight.Bold else FontWeight.Normal,
                    )
                } else {
                    NameLabel(main.displayName, showActions)
                }
            }
        }
    }
    val pip = otherParticipant
    // The tile is drawn only when both are set. If only the other participant is set, it is
    // already the main view above.
    if (pip != null && participant != null) {
        Box(
            modifier = Modifier
                .constrainAs(pipRef) {
                    end.linkTo(parent.end, margin = 8.dp)
                    bottom.linkTo(parent.bottom, margin = 8.dp)
                }
                .fillMaxSize(0.4f)
                .shadow(10.dp)
                .background(OverlayBackground, RectangleShape),
        ) {
            // Camera on shows live video filling the tile. Camera off shows the avatar.
            if (pip.isCameraOn) {
                AndroidView(
                    factory = { context -> ZoomVideoSDKVideoView(context) },
                    modifier = Modifier.fillMaxSize(),
                    update = { view ->
                        pip.videoCanvas.subscribe(view, ZoomVideoSDKVideoAspect.ZoomVideoSDKVideoAspect_PanAndScan)
                    },
                )
            } else {
                ProfileAvatar(
                    modifier = Modifier.align(Alignment.Center).padding(8.dp).size(36.dp),
                    imageUrl = pip.iconUrl,
                    defaultProfileImage = { InitialsAvatar(pip.firstName, pip.lastName) },
                )
            }
            Box(modifier = Modifier.align(Alignment.BottomStart).padding(vertical = 8.dp)) {
                NameLabel(pip.displayName, false)
            }
        }
    }
}

/** A participant's name on the call card; the actions hint is shown after it when [showActions]. */
@Composable
private fun NameLabel(name: String, showActions: Boolean) {
    Text(
        text = if (showActions) "$name ›" else name,
        color = Color.White,
        modifier = Modifier.padding(horizontal = 8.dp),
    )
}
