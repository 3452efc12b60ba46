/*
 * Maps a video call model to text by calling its toString.
 */
package app.videocall.support

import app.model2.VideoCallModel

object CallStringMapper : (VideoCallModel) -> CharSequence {
    override fun invoke(it: VideoCallModel): String {
        return it.toString()
    }
}
