/*
 * Replays one of two video composables with a Modifier and two resource ids, while value carries
 * the payload for the chosen kind. Kind 0 casts it to VideoCallParticipant for
 * GroupOps.participantTile. Any other kind casts it to ZoomVideoSDKVideoCanvas for
 * PatientScreens.videoView. A null or wrongly typed payload throws on the cast.
 */
package app.audio

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ops.GroupOps
import app.ui2.PatientScreens
import call.model.VideoCallParticipant
import us.zoom.sdk.ZoomVideoSDKVideoCanvas

class ValueLambda(
    val scope: Modifier,
    val titleRes: Int,
    val iconRes: Int,
    val value: Any?,
    val changed: Int,
    val flags: Int,
    val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        renderValue(composer, changed)
    }

    fun renderValue(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val participant = value as VideoCallParticipant
                // The stored changed value gets its lowest bit set to force recomposition, and the
                // Composer's changed argument is ignored.
                GroupOps.participantTile(scope, titleRes, iconRes, participant, composer, updateChangedFlags(this.changed or 1), flags)
            }
            else -> {
                val canvas = value as ZoomVideoSDKVideoCanvas
                PatientScreens.videoView(scope, titleRes, iconRes, canvas, composer, updateChangedFlags(this.changed or 1), flags)
            }
        }
    }
}
