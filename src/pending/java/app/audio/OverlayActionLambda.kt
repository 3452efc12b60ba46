/*
 * Callback whose behaviour is picked by kind. Kinds 0, 4 and any other unlisted value attach the
 * participant's video canvas to a ViewController. Kind 1 also sets media-overlay z-order. Kind 2
 * sets constraint visibility, and kind 3 attaches only while the camera is on. MediaCardContent
 * uses kinds 2, 3 and 4.
 */
package app.audio

import app.helpers.ConstraintScope
import app.helpers.Visibility
import call.model.VideoCallParticipant
import video.ViewController
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class OverlayActionLambda(
    val item: VideoCallParticipant,
    val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Each branch casts p1 to the type it needs, so passing the wrong kind of argument throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val controller = p1 as ViewController
                controller.attach(item.videoCanvas)
            }
            1 -> {
                val controller = p1 as ViewController
                controller.attach(item.videoCanvas)
                controller.setZOrderMediaOverlay(true)
            }
            2 -> {
                // Shows the video only while the camera is on.
                val scope = p1 as ConstraintScope
                scope.visibility = if (item.isCameraOn) Visibility.Visible else Visibility.Hidden
            }
            3 -> {
                val controller = p1 as ViewController
                if (item.isCameraOn) {
                    controller.attach(item.videoCanvas)
                }
            }
            else -> {
                val controller = p1 as ViewController
                controller.attach(item.videoCanvas)
            }
        }
    }
}
