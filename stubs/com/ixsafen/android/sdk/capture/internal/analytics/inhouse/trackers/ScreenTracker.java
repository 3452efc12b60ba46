// Stand-in for the identity SDK's ScreenTracker (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the SDK's screen analytics: it records the last screen tracked.
package com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers;

public class ScreenTracker {

    /** Name of the last screen tracked. */
    public String lastTracked;

    public void trackDocumentTypeSelection() {
        lastTracked = "document_type_selection";
    }
}
