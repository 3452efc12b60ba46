package app.media2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Player listener of the media manage screen's VideoPlayerFragment (kind 0): the player controls
 * are hidden while the video plays and shown again when it stops. Loading changes are ignored, as
 * are the other callbacks (Player.Listener's defaults). The media preview screen's listener (the
 * former kind 1 of this merged class) is app.mediapreview.VideoPlayerEventListener.
 */
public final class PlayerEventListener implements Player.Listener {
    public final int kind;
    public final VideoPlayerFragment target;

    /**
     * The argument order is target and then kind.
     */
    public PlayerEventListener(VideoPlayerFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        // A missing binding throws through the lateinit check, so events must not arrive after
        // the fragment's binding is gone.
        PlayerView playerView = this.target.getBinding().playerView;
        if (isPlaying) {
            playerView.hideController();
        } else {
            playerView.showController();
        }
    }
}
