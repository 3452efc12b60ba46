package app.media2

import com.google.android.exoplayer2.Player

/**
 * Player listener of VideoPlayerFragment: the playback controls get out of the way while the video
 * plays and come back when it stops.
 */
class VideoControllerListener(private val fragment: VideoPlayerFragment) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        val playerView = fragment.binding.playerView
        if (isPlaying) {
            playerView.hideController()
        } else {
            playerView.showController()
        }
    }
}
