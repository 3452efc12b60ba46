/*
 * Binds a boolean flag to CapturePresenter's document-processing callbacks. As a Consumer it
 * passes each DocumentProcessingUseCaseResult, along with the flag, to onDocumentProcessingResult.
 * As an error-dialog listener it calls the closed or dismissed handler chosen by the index.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import com.ixsafen.android.sdk.capture.internal.usecase.DocumentProcessingUseCaseResult;
import com.ixsafen.android.sdk.capture.ui.ErrorDialogFeature;

import io.reactivex.rxjava3.functions.Consumer;

public final class DocumentProcessingResultHandler implements ErrorDialogFeature.Listener, Consumer {
    public final int caseIndex;
    /**
     * Captured at construction and forwarded unchanged to every presenter call. This class never
     * reads its meaning itself.
     */
    public final boolean flag;
    public final CapturePresenter presenter;

    public DocumentProcessingResultHandler(boolean z, CapturePresenter capturePresenter, int i) {
        // The index affects only onErrorDialogClose; accept ignores it.
        this.caseIndex = i;
        this.flag = z;
        this.presenter = capturePresenter;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        CapturePresenter.onDocumentProcessingResult(this.flag, this.presenter, (DocumentProcessingUseCaseResult) obj);
    }

    @Override // com.ixsafen.android.sdk.capture.ui.ErrorDialogFeature.Listener
    public final void onErrorDialogClose() {
        int i = this.caseIndex;
        CapturePresenter capturePresenter = this.presenter;
        boolean z = this.flag;
        // 0 calls onErrorDialogClosed; any other value calls onErrorDialogDismissed.
        switch (i) {
            case 0:
                CapturePresenter.onErrorDialogClosed(z, capturePresenter);
                return;
            default:
                CapturePresenter.onErrorDialogDismissed(z, capturePresenter);
                return;
        }
    }
}
