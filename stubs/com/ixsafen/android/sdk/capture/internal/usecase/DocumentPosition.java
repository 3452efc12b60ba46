// Stand-in for the identity SDK's DocumentPosition (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the position of the document in the frame.
package com.ixsafen.android.sdk.capture.internal.usecase;

public class DocumentPosition {

    /** A document in the normal position. */
    public static class DocumentNormal extends DocumentPosition {
    }
}
