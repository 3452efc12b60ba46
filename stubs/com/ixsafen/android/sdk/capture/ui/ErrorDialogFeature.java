// Stand-in for the identity SDK's ErrorDialogFeature (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the error dialog helper.
package com.ixsafen.android.sdk.capture.ui;

public class ErrorDialogFeature {

    /** Told when the error dialog closes. */
    public interface Listener {
        void onErrorDialogClose();
    }
}
