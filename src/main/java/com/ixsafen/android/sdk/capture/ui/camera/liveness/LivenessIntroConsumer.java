/*
 * Consumer for the liveness intro presenter's video result. With index 0 it passes the emitted
 * File to onVideoSaved; otherwise it casts the value to Throwable and calls onVideoError.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;

public final class LivenessIntroConsumer implements Consumer {
    public final int index;
    public final LivenessIntroPresenter presenter;

    public LivenessIntroConsumer(LivenessIntroPresenter livenessIntroPresenter, int i) {
        this.index = i;
        this.presenter = livenessIntroPresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int i = this.index;
        LivenessIntroPresenter livenessIntroPresenter = this.presenter;
        switch (i) {
            case 0:
                // This branch only works on the success path of a stream; the instance used for
                // errors needs a non-zero index, or the Throwable would be cast to File and fail.
                LivenessIntroPresenter.onVideoSaved(livenessIntroPresenter, (File) obj);
                return;
            default:
                LivenessIntroPresenter.onVideoError(livenessIntroPresenter, (Throwable) obj);
                return;
        }
    }
}
