// Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served): own code with only
// the members the app calls; no video engine behind it.
package us.zoom.sdk;

/** Mutes and unmutes users of the current session. */
public class ZoomVideoSDKAudioHelper {
    private final ZoomVideoSDK sdk;

    ZoomVideoSDKAudioHelper(ZoomVideoSDK sdk) {
        this.sdk = sdk;
    }

    public int muteAudio(ZoomVideoSDKUser user) {
        return setMuted(user, true);
    }

    public int unMuteAudio(ZoomVideoSDKUser user) {
        return setMuted(user, false);
    }

    private int setMuted(ZoomVideoSDKUser user, boolean muted) {
        if (user == null || !sdk.isInSession()) {
            return ZoomVideoSDK.ERRORS_SESSION_NOT_STARTED;
        }
        user.getAudioStatus().setMuted(muted);
        sdk.notifyAudioStatusChanged(this, user);
        return ZoomVideoSDK.ERRORS_SUCCESS;
    }
}
