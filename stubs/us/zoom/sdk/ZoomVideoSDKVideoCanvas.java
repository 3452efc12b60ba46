// Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served): own code with only
// the members the app calls; no video engine behind it.
package us.zoom.sdk;

/** A user's video canvas; it carries the user's video status. */
public class ZoomVideoSDKVideoCanvas {
    private final ZoomVideoSDKVideoStatus videoStatus;

    public ZoomVideoSDKVideoCanvas(ZoomVideoSDKVideoStatus videoStatus) {
        this.videoStatus = videoStatus;
    }

    public ZoomVideoSDKVideoStatus getVideoStatus() {
        return videoStatus;
    }
}
