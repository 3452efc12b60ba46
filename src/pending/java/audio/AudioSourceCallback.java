/*
 * Forwards status updates and errors from an audio status source to its owning AudioSource. Each
 * callback is tagged with the token the owner held when the callback was registered. A value is
 * applied only if the owner still holds that same token instance, compared by reference. An
 * accepted status is stored on the owner and then announced through notifyChanged, while an
 * accepted error goes to fail.
 */
package audio;

import androidx.camera.core.impl.X_2;

import logging.DebugLog;

import java.util.Objects;

import futures.Token;

public final class AudioSourceCallback implements X_2 {
    public final AudioSource owner;
    public final Token token;

    public AudioSourceCallback(AudioSource audioSource, Token token) {
        this.owner = audioSource;
        this.token = token;
    }

    @Override // androidx.camera.core.impl.X_2
    public final void onError(Throwable th) {
        AudioSource audioSource = this.owner;
        if (audioSource.token == this.token) {
            audioSource.fail(th);
        }
    }

    @Override // androidx.camera.core.impl.X_2
    public final void a(Object obj) {
        AudioStatus audioStatus = (AudioStatus) obj;
        AudioSource audioSource = this.owner;
        // ignore updates from an outdated subscription
        if (audioSource.token == this.token) {
            Objects.toString(audioSource.status);
            Objects.toString(audioStatus);
            DebugLog.log("AudioSource");
            audioSource.status = audioStatus;
            audioSource.notifyChanged();
        }
    }
}
