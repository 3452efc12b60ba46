/*
 * Maps a DocumentCreateResponse in an RxJava stream using an UploadBinaryResult captured at
 * construction. The index chooses between mapping the response with that result and combining the
 * two.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import com.ixsafen.api.client.data.DocumentCreateResponse;

import io.reactivex.rxjava3.functions.Function;

public final class UploadResponseMapper implements Function {
    public final int caseIndex;
    /**
     * Held per instance, so each upload's mapper carries that upload's own result.
     */
    public final CapturePresenter.UploadBinaryResult uploadResult;

    public UploadResponseMapper(CapturePresenter.UploadBinaryResult uploadBinaryResult, int i) {
        this.caseIndex = i;
        this.uploadResult = uploadBinaryResult;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        int i = this.caseIndex;
        CapturePresenter.UploadBinaryResult uploadBinaryResult = this.uploadResult;
        // The cast runs before the switch, so both branches fail the same way if the stream emits
        // anything other than a DocumentCreateResponse.
        DocumentCreateResponse it = (DocumentCreateResponse) obj;
        switch (i) {
            case 0:
                return CapturePresenter.mapDocumentCreateResponse(uploadBinaryResult, it);
            default:
                return CapturePresenter.combineDocumentCreateResponse(uploadBinaryResult, it);
        }
    }
}
