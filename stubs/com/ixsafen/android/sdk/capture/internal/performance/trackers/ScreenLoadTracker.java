// Stand-in for the identity SDK's ScreenLoadTracker (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the SDK's screen load analytics: it records the last screen.
package com.ixsafen.android.sdk.capture.internal.performance.trackers;

import com.ixsafen.android.sdk.capture.internal.performance.domain.PerformanceAnalyticsScreen;

public class ScreenLoadTracker {

    /** The last screen whose navigation completed. */
    public PerformanceAnalyticsScreen lastCompleted;

    public void trackNavigationCompleted(PerformanceAnalyticsScreen screen) {
        lastCompleted = screen;
    }
}
