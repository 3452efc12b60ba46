/*
 * Pairs the outer ConstraintLayout with the ExoPlayer PlayerView that shows the video. The
 * constructor stores both references as given. getRoot returns the layout so the host can attach
 * it, while playback goes through playerView.
 */
package nz.co.dravonia.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * View binding of layout fragment_video_player: the player view of one local video.
 */
public final class FragmentVideoPlayerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final PlayerView playerView;

    public FragmentVideoPlayerBinding(ConstraintLayout rootView, PlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
