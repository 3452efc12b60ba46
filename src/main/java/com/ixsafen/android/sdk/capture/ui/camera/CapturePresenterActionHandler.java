/*
 * Runs one of five no-argument CapturePresenter callbacks when RxJava invokes this Action. The
 * index given at construction picks which callback runs.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import io.reactivex.rxjava3.functions.Action;

public final class CapturePresenterActionHandler implements Action {
    /**
     * 0 to 3 call onCompleted, onTerminated, onDisposed and onFinished in that order; any other
     * value calls onDone.
     */
    public final int caseIndex;
    public final CapturePresenter presenter;

    public CapturePresenterActionHandler(CapturePresenter capturePresenter, int i) {
        this.caseIndex = i;
        this.presenter = capturePresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        int i = this.caseIndex;
        CapturePresenter capturePresenter = this.presenter;
        switch (i) {
            case 0:
                CapturePresenter.onCompleted(capturePresenter);
                return;
            case 1:
                CapturePresenter.onTerminated(capturePresenter);
                return;
            case 2:
                CapturePresenter.onDisposed(capturePresenter);
                return;
            case 3:
                CapturePresenter.onFinished(capturePresenter);
                return;
            default:
                CapturePresenter.onDone(capturePresenter);
                return;
        }
    }
}
