// Stand-in for the identity SDK's PerformanceAnalyticsScreen (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the screens of the performance analytics.
package com.ixsafen.android.sdk.capture.internal.performance.domain;

public enum PerformanceAnalyticsScreen {

    DOCUMENT_TYPE_SELECTION
}
