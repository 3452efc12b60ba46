/*
 * Player event listener shared by two fragments: kind 0 expects target to be a
 * VideoPreviewFragment and any other kind a VideoPlayerFragment, because each branch casts target
 * to that type. Only playing and loading changes are handled; every other callback has an empty
 * body. For the player fragment kind, both changes are logged and drive a progress indicator,
 * shown while loading and hidden once playback starts or loading stops. Each branch reads the
 * fragment's binding and throws through throwUninitialized if it is null.
 */
package app.media2;

import android.widget.ImageView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ui.PlayerView;

import app.consent.compose.ComposeHelpers;
import app.dispatch.MediaDetails;
import app.dispatch.MetadataEntries;
import app.dispatch.PlaybackErrorInfo;
import app.dispatch.PlaybackSettings;
import app.dispatch.PlaybackTimeline;
import app.dispatch.PlayerEventCallback;
import app.dispatch.PlayerPosition;
import app.mediapreview.VideoPlayerFragment;
import app.ui.binding.PlayerBindingBase;
import app.ui.conversation.ConversationScreensKt;

import data.store.VideoBinding;

import java.util.List;

import logging.AppLogger;

import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

import selection.TrackSelectionList;

import tracks.TrackGroupList;

import videocall.BaseFragment;

public final class PlayerEventListener implements PlayerEventCallback {
    /**
     * Chosen at construction and never changed; it selects the fragment type that target is cast
     * to.
     */
    public final int kind;
    public final BaseFragment target;

    /**
     * The parameter order is target first, kind second, while the fields are listed the other way
     * round.
     */
    public PlayerEventListener(BaseFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        // Both kinds treat playing alike: when playback starts the player view's b method is
        // called, and when it stops g is called with the result of f.
        switch(this.kind) {
            case 0:
                // Preview kind: no logging and no progress indicator, just the player view calls.
                if (isPlaying) {
                    VideoBinding binding = ((VideoPreviewFragment) this.target).binding;
                    if (binding != null) {
                        ((PlayerView) binding.playerView).b();
                    } else {
                        ConversationScreensKt.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    VideoBinding binding = ((VideoPreviewFragment) this.target).binding;
                    if (binding != null) {
                        PlayerView playerView = (PlayerView) binding.playerView;
                        playerView.g(playerView.f());
                    } else {
                        ConversationScreensKt.throwUninitialized("binding");
                        throw null;
                    }
                }
                break;
            default:
                // Logged before the binding check, so the change is recorded even if the next step
                // throws.
                AppLogger.logger.log(ComposeHelpers.concatBooleanString("isPlaying: ", isPlaying));
                if (isPlaying) {
                    // The cast fails with ClassCastException if a non-zero kind was paired with a
                    // target of another fragment type.
                    VideoPlayerFragment fragment = (VideoPlayerFragment) this.target;
                    PlayerBindingBase binding = fragment.binding;
                    if (binding != null) {
                        ImageView progressBar = binding.progressBar;
                        ConversationScreensKt.requireNotNullConcat(progressBar, "progressBar");
                        // Playback starting hides the indicator that onIsLoadingChanged may have
                        // shown.
                        ViewUtils2.setVisible(progressBar, false);
                        binding = fragment.binding;
                        if (binding != null) {
                            binding.playerView.b();
                        } else {
                            ConversationScreensKt.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        ConversationScreensKt.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    PlayerBindingBase binding = ((VideoPlayerFragment) this.target).binding;
                    if (binding != null) {
                        // This is the same pair of player view calls the preview kind makes when
                        // playback stops; the progress indicator is left as it is.
                        PlayerView playerView = binding.playerView;
                        playerView.g(playerView.f());
                    } else {
                        ConversationScreensKt.throwUninitialized("binding");
                        throw null;
                    }
                }
        }

    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        switch(this.kind) {
            // The preview kind ignores loading changes entirely, so it has no indicator to manage.
            case 0:
                break;
            default:
                AppLogger.logger.log(ComposeHelpers.concatBooleanString("isLoading: ", isLoading));
                VideoPlayerFragment fragment;
                // Example sequence for the player kind: loading true shows the indicator, playing
                // true hides it, and loading false hides it again if playing never started.
                if (isLoading) {
                    fragment = (VideoPlayerFragment) this.target;
                    PlayerBindingBase binding = fragment.binding;
                    if (binding != null) {
                        // b is called before the indicator is shown, matching the call made when
                        // playing starts.
                        binding.playerView.b();
                        binding = fragment.binding;
                        if (binding != null) {
                            ImageView progressBar = binding.progressBar;
                            ConversationScreensKt.requireNotNullConcat(progressBar, "progressBar");
                            ViewUtils2.setVisible(progressBar, true);
                        } else {
                            ConversationScreensKt.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        ConversationScreensKt.throwUninitialized("binding");
                        throw null;
                    }
                } else {
                    fragment = (VideoPlayerFragment) this.target;
                    PlayerBindingBase binding = fragment.binding;
                    if (binding != null) {
                        ImageView progressBar = binding.progressBar;
                        ConversationScreensKt.requireNotNullConcat(progressBar, "progressBar");
                        // Loading ending hides the indicator whether or not playback has begun.
                        ViewUtils2.setVisible(progressBar, false);
                    } else {
                        ConversationScreensKt.throwUninitialized("binding");
                        throw null;
                    }
                }
        }

    }

    /**
     * From here on every callback is empty for both kinds, so state, error, timeline, track,
     * metadata, volume and other events have no effect through this listener.
     */
    @Override
    public final void onPlaybackStateChanged(int state) {
    }

    @Override
    public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
    }

    @Override
    public final void onPlayerError(PlaybackErrorInfo error) {
    }

    @Override
    public final void onPositionDiscontinuity(int reason, PlayerPosition oldPosition, PlayerPosition newPosition) {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackSettings playbackParameters) {
    }

    @Override
    public final void onTimelineChanged(PlaybackTimeline timeline, int reason) {
    }

    @Override
    public final void onTracksChanged(TrackGroupList trackGroups, TrackSelectionList trackSelections) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaDetails mediaMetadata) {
    }

    @Override
    public final void onCues(List cues) {
    }

    @Override
    public final void onExoPlayerError(ExoPlaybackException error) {
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onMetadata(MetadataEntries metadata) {
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
    }
}
