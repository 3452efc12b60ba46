// Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served): own code with only
// the members the app calls; no video engine behind it.
package us.zoom.sdk;

/** One user of a session. */
public class ZoomVideoSDKUser {
    private final String userID;
    private final String userName;
    private final String customIdentity;
    private final ZoomVideoSDKAudioStatus audioStatus;
    private final ZoomVideoSDKVideoCanvas videoCanvas;

    public ZoomVideoSDKUser(String userID, String userName, String customIdentity, boolean muted, boolean videoOn) {
        this.userID = userID;
        this.userName = userName;
        this.customIdentity = customIdentity;
        this.audioStatus = new ZoomVideoSDKAudioStatus(muted, false);
        this.videoCanvas = new ZoomVideoSDKVideoCanvas(new ZoomVideoSDKVideoStatus(videoOn));
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getCustomIdentity() {
        return customIdentity;
    }

    public ZoomVideoSDKAudioStatus getAudioStatus() {
        return audioStatus;
    }

    public ZoomVideoSDKVideoCanvas getVideoCanvas() {
        return videoCanvas;
    }
}
