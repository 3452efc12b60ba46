// Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served): own code with only
// the members the app calls; no video engine behind it.
package us.zoom.sdk;

/** Whether a user's video is on. */
public class ZoomVideoSDKVideoStatus {
    private boolean on;

    public ZoomVideoSDKVideoStatus(boolean on) {
        this.on = on;
    }

    public boolean isOn() {
        return on;
    }

    void setOn(boolean on) {
        this.on = on;
    }
}
