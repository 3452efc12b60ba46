// Stand-in for the identity SDK's NfcDataService (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the NFC data upload: it keeps the response or the error.
package com.ixsafen.android.sdk.capture.ui;

import com.ixsafen.api.client.data.DocumentCreateResponse;

public class NfcDataService {

    /** The document the server created for the NFC data, once it is known. */
    public DocumentCreateResponse documentCreateResponse;

    /** The last error. */
    public Throwable lastError;

    public static void handleError(NfcDataService service, Throwable error) {
        service.lastError = error;
    }

    public static void handleDocumentCreateResponse(NfcDataService service, DocumentCreateResponse response) {
        service.documentCreateResponse = response;
    }

    public static void handleOtherError(NfcDataService service, Throwable error) {
        service.lastError = error;
    }
}
