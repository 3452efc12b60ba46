// Stand-in for the identity SDK's DocumentType (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the document types a capture can be of.
package com.ixsafen.android.sdk.capture;

public enum DocumentType {

    PASSPORT("passport"),
    DRIVING_LICENCE("driving_licence"),
    NATIONAL_IDENTITY_CARD("national_identity_card"),
    VISA("visa"),
    WORK_PERMIT("work_permit");

    private final String id;

    DocumentType(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
