// Stand-in for the identity SDK's DocumentFormat (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the document formats.
package com.ixsafen.android.sdk.capture;

public enum DocumentFormat {

    REGULAR,
    FOLDED
}
