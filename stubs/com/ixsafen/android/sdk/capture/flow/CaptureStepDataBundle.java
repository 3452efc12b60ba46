// Stand-in for the identity SDK's CaptureStepDataBundle (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; what a capture step was started for.
package com.ixsafen.android.sdk.capture.flow;

import com.ixsafen.android.sdk.capture.DocumentFormat;
import com.ixsafen.android.sdk.capture.DocumentType;
import com.ixsafen.android.sdk.capture.utils.CountryCode;

public class CaptureStepDataBundle {

    private final DocumentType documentType;
    private final CountryCode countryCode;
    private final DocumentFormat documentFormat;

    public CaptureStepDataBundle(DocumentType documentType, CountryCode countryCode, DocumentFormat documentFormat) {
        this.documentType = documentType;
        this.countryCode = countryCode;
        this.documentFormat = documentFormat;
    }

    public DocumentType getDocumentType() { return documentType; }

    public CountryCode getCountryCode() { return countryCode; }

    public DocumentFormat getDocumentFormat() { return documentFormat; }
}
