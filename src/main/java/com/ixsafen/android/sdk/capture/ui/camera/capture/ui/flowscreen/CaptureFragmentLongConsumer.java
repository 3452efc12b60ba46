/*
 * One RxJava Consumer of Long values that serves two presenter callbacks, chosen by the index
 * fixed at construction: 0 sends each value to onTimerTick, and any other index sends it to
 * onTimerReset.
 */
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

import io.reactivex.rxjava3.functions.Consumer;

public final class CaptureFragmentLongConsumer implements Consumer {
    public final int index;
    public final CaptureFragmentPresenter presenter;

    public CaptureFragmentLongConsumer(CaptureFragmentPresenter captureFragmentPresenter, int i) {
        this.index = i;
        this.presenter = captureFragmentPresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int i = this.index;
        CaptureFragmentPresenter captureFragmentPresenter = this.presenter;
        // The cast assumes the upstream emits Long; any other element type throws
        // ClassCastException here, before either callback runs.
        Long l = (Long) obj;
        switch (i) {
            case 0:
                CaptureFragmentPresenter.onTimerTick(captureFragmentPresenter, l);
                return;
            default:
                CaptureFragmentPresenter.onTimerReset(captureFragmentPresenter, l);
                return;
        }
    }
}
