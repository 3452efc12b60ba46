// Stand-in for the identity SDK's SupportedDocument (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; one supported document of a country.
package com.ixsafen.android.sdk.capture.internal.ui.countryselection;

import com.ixsafen.android.sdk.capture.DocumentType;

public class SupportedDocument {

    private final DocumentType documentType;

    public SupportedDocument(DocumentType documentType) {
        this.documentType = documentType;
    }

    public DocumentType getDocumentType() {
        return documentType;
    }
}
