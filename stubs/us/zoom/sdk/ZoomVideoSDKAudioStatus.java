// Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served): own code with only
// the members the app calls; no video engine behind it.
package us.zoom.sdk;

/** A user's audio state. */
public class ZoomVideoSDKAudioStatus {
    private boolean muted;
    private boolean talking;

    public ZoomVideoSDKAudioStatus(boolean muted, boolean talking) {
        this.muted = muted;
        this.talking = talking;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isTalking() {
        return talking;
    }

    void setMuted(boolean muted) {
        this.muted = muted;
        if (muted) {
            this.talking = false;
        }
    }
}
