/*
 * Callback object for the liveness confirmation presenter, usable as an RxJava Consumer or
 * Function. As a Consumer the index picks the handler: 0 goes to onError, 2 to onChallengesResult
 * with a Pair, 3 to onUploadSuccess with a LiveVideoUpload, and any other value to onUploadError.
 * As a Function it ignores the index and maps each Long through mapTick.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness;

import com.ixsafen.api.client.data.LiveVideoUpload;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

public final class LivenessConfirmationCallbacks implements Consumer, Function {
    public final int index;
    public final LivenessConfirmationPresenter presenter;

    public LivenessConfirmationCallbacks(LivenessConfirmationPresenter livenessConfirmationPresenter, int i) {
        this.index = i;
        this.presenter = livenessConfirmationPresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int i = this.index;
        LivenessConfirmationPresenter livenessConfirmationPresenter = this.presenter;
        // Index 1 and any unlisted value reach onUploadError, so their input must be a Throwable.
        // Since the cast differs per branch, the index must match the stream the instance is
        // subscribed to.
        switch (i) {
            case 0:
                LivenessConfirmationPresenter.onError(livenessConfirmationPresenter, (Throwable) obj);
                return;
            case 2:
                LivenessConfirmationPresenter.onChallengesResult(livenessConfirmationPresenter, (Pair) obj);
                return;
            case 3:
                LivenessConfirmationPresenter.onUploadSuccess(livenessConfirmationPresenter, (LiveVideoUpload) obj);
                return;
            default:
                LivenessConfirmationPresenter.onUploadError(livenessConfirmationPresenter, (Throwable) obj);
                return;
        }
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        // The index is not read here, so every instance used as a Function behaves the same way.
        return LivenessConfirmationPresenter.mapTick(this.presenter, (Long) obj);
    }
}
