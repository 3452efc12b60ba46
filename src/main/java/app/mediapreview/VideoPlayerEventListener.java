package app.mediapreview;

import android.widget.ImageView;

import com.google.android.exoplayer2.Player;

import app.ui.binding.PlayerBindingBase;

import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

import timber.log.Timber;

/**
 * Player listener of the media preview's VideoPlayerFragment (kind 1 of the formerly merged
 * app.media2.PlayerEventListener): logs playing/loading changes, shows the progress indicator while
 * loading (the binding's one ImageView, detailsIcon), and hides the player controls while the video plays.
 */
public final class VideoPlayerEventListener implements Player.Listener {
    public final VideoPlayerFragment target;

    public VideoPlayerEventListener(VideoPlayerFragment target) {
        this.target = target;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        Timber.Forest.d("isPlaying: " + isPlaying);
        PlayerBindingBase binding = this.target.getBinding();
        if (isPlaying) {
            // progressBar is hidden before the player view call, so the indicator is gone once
            // playback is reported as started.
            ImageView progressBar = binding.detailsIcon;
            ViewUtils2.setVisible(progressBar, false);
            binding.playerView.hideController();
        } else {
            binding.playerView.showController();
        }
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        Timber.Forest.d("isLoading: " + isLoading);
        PlayerBindingBase binding = this.target.getBinding();
        // Loading shows progressBar. When loading ends, it is hidden even if playback has not
        // started yet.
        if (isLoading) {
            binding.playerView.hideController();
            ViewUtils2.setVisible(binding.detailsIcon, true);
        } else {
            ViewUtils2.setVisible(binding.detailsIcon, false);
        }
    }
}
