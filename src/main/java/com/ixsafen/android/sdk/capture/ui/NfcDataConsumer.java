/*
 * Forwards RxJava emissions to static NfcDataService callbacks, chosen by kind: 0 sends an error
 * to handleError, 1 sends a DocumentCreateResponse to its handler, and any other value sends an
 * error to handleOtherError.
 */
package com.ixsafen.android.sdk.capture.ui;

import com.ixsafen.api.client.data.DocumentCreateResponse;

import io.reactivex.rxjava3.functions.Consumer;

public final class NfcDataConsumer implements Consumer {
    public final int kind;
    public final NfcDataService nfcService;

    public NfcDataConsumer(NfcDataService nfcDataService, int kind) {
        this.kind = kind;
        this.nfcService = nfcDataService;
    }

    // kind selects which service callback receives the value
    @Override
    public final void accept(Object value) {
        int kind = this.kind;
        NfcDataService nfcService = this.nfcService;
        // Kinds 0 and 2 both take a Throwable, so they accept the same input and differ only in
        // which handler gets it.
        switch (kind) {
            case 0:
                NfcDataService.handleError(nfcService, (Throwable) value);
                return;
            case 1:
                NfcDataService.handleDocumentCreateResponse(nfcService, (DocumentCreateResponse) value);
                return;
            default:
                NfcDataService.handleOtherError(nfcService, (Throwable) value);
                return;
        }
    }
}
