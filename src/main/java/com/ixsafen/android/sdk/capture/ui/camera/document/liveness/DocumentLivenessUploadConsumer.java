/*
 * Consumer of upload responses. It forwards each DocumentMediaUploadResponse, together with the
 * liveness response captured at construction, to one of three static service handlers: index 0 to
 * onUploadSuccess, 1 to onUploadRetry, and any other index to onUploadFailed.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document.liveness;

import com.ixsafen.api.client.data.DocumentMediaUploadResponse;

import io.reactivex.rxjava3.functions.Consumer;

public final class DocumentLivenessUploadConsumer implements Consumer {
    public final int index;
    /**
     * Fixed per instance, so every emission this consumer handles is paired with the same liveness
     * response.
     */
    public final DocumentLivenessResponse livenessResponse;

    public DocumentLivenessUploadConsumer(DocumentLivenessResponse documentLivenessResponse, int i) {
        this.index = i;
        this.livenessResponse = documentLivenessResponse;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int i = this.index;
        DocumentLivenessResponse documentLivenessResponse = this.livenessResponse;
        // The cast happens before the switch, so a wrong element type fails the same way for every
        // index.
        DocumentMediaUploadResponse documentMediaUploadResponse = (DocumentMediaUploadResponse) obj;
        switch (i) {
            case 0:
                DocumentLivenessService.onUploadSuccess(documentLivenessResponse, documentMediaUploadResponse);
                return;
            case 1:
                DocumentLivenessService.onUploadRetry(documentLivenessResponse, documentMediaUploadResponse);
                return;
            default:
                DocumentLivenessService.onUploadFailed(documentLivenessResponse, documentMediaUploadResponse);
                return;
        }
    }
}
