// Stand-in for the Zoom Video SDK internals (us.zoom.videosdk:zoomvideosdk-core, not served): own code with
// only the members IZoomInternalEventJNI calls.
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKDelegate;

/** A delegate that also hears annotation and share-size events. */
public interface SimpleZoomVideoSDKDelegate extends ZoomVideoSDKDelegate {
    void annotateStartedUp(boolean isActive, long userHandle);

    void onAnnotateShutDown(long handle);

    void onShareDataSizeChanged(long handle);
}
