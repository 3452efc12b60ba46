// Stand-in for the identity SDK's IxsafenException (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; an SDK failure.
package com.ixsafen.android.sdk.capture.errors;

public class IxsafenException extends RuntimeException {

    public IxsafenException(String message) {
        super(message);
    }
}
