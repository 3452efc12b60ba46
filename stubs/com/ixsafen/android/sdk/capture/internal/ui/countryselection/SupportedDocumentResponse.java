// Stand-in for the identity SDK's SupportedDocumentResponse (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the supported documents file.
package com.ixsafen.android.sdk.capture.internal.ui.countryselection;

import java.util.List;

public class SupportedDocumentResponse {

    private final List<SupportedDocument> data;

    public SupportedDocumentResponse(List<SupportedDocument> data) {
        this.data = data;
    }

    public List<SupportedDocument> getData() {
        return data;
    }
}
