/*
 * Runnable that moves an AudioSource through its lifecycle, with the action code choosing the
 * step. Starting moves CONFIGURED to STARTED, does nothing when already STARTED, and throws once
 * RELEASED. Releasing from CONFIGURED or STARTED stops observing, unregisters the recording
 * callback on API 29 and later, releases the AudioRecord, runs the owner's release hook and marks
 * it RELEASED. Releasing a second time does nothing.
 */
package audio;

import android.media.AudioRecord;
import android.os.Build;

import logging.DebugLog;

import java.util.Objects;

import audiocompat.AudioRecordApi29;

public final class AudioSourceTask implements Runnable {
    // 0 starts the source, any other value releases it
    public final int action;
    public final AudioSource owner;

    public AudioSourceTask(AudioSource audioSource, int i9) {
        this.action = i9;
        this.owner = audioSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i9 = this.action;
        AudioSource audioSource = this.owner;
        switch (i9) {
            case 0:
                // Starting does not touch the AudioRecord; it only changes the state and notifies
                // listeners.
                switch (audioSource.state) {
                    case CONFIGURED: {
                        AudioSourceState audioSourceState2 = AudioSourceState.STARTED;
                        Objects.toString(audioSource.state);
                        Objects.toString(audioSourceState2);
                        DebugLog.log("AudioSource");
                        audioSource.state = audioSourceState2;
                        audioSource.notifyChanged();
                        break;
                    }
                    case RELEASED:
                        // A start queued after a release throws here, so a start must not run once
                        // the source is released.
                        throw new IllegalStateException("AudioRecorder is released");
                    default:
                        break;
                }
                return;
            default:
                switch (audioSource.state) {
                    case CONFIGURED:
                    case STARTED: {
                        audioSource.stopObserving(null);
                        int sdkInt = Build.VERSION.SDK_INT;
                        AudioRecord recorder = audioSource.recorder;
                        // The recording callback is registered only from API 29, so older versions
                        // have nothing to unregister.
                        if (sdkInt >= 29) {
                            AudioRecordApi29.unregisterRecordingCallback(recorder, audioSource.callback);
                        }
                        recorder.release();
                        audioSource.onReleased();
                        // The state becomes RELEASED only after the release work finishes. Unlike
                        // start, no notifyChanged call follows.
                        AudioSourceState audioSourceState4 = AudioSourceState.RELEASED;
                        Objects.toString(audioSource.state);
                        Objects.toString(audioSourceState4);
                        DebugLog.log("AudioSource");
                        audioSource.state = audioSourceState4;
                        break;
                    }
                    default:
                        break;
                }
                return;
        }
    }
}
