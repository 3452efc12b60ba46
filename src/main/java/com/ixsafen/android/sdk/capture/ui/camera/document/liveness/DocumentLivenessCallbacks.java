/*
 * Serves as both an RxJava Function and a Consumer for the document liveness service. As a
 * Consumer it forwards a Throwable to handleError whatever the index. As a Function the index
 * picks handleResults for 0, handleArray for 2, and handleList for every other value.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document.liveness;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class DocumentLivenessCallbacks implements Function, Consumer {
    public final int index;
    public final DocumentLivenessService service;

    public DocumentLivenessCallbacks(DocumentLivenessService documentLivenessService, int i) {
        this.index = i;
        this.service = documentLivenessService;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        DocumentLivenessService.handleError(this.service, (Throwable) obj);
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        int i = this.index;
        DocumentLivenessService documentLivenessService = this.service;
        // Index 1 and any unlisted value fall through to handleList. Each branch casts its input
        // differently, so an index paired with the wrong upstream type throws ClassCastException.
        switch (i) {
            case 0:
                return DocumentLivenessService.handleResults(documentLivenessService, (List) obj);
            case 2:
                return DocumentLivenessService.handleArray(documentLivenessService, (Object[]) obj);
            default:
                return DocumentLivenessService.handleList(documentLivenessService, (List) obj);
        }
    }
}
