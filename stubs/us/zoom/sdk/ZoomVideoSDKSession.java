// Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served): own code with only
// the members the app calls; no video engine behind it.
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.List;

/** A joined session: the local user and the remote users. */
public class ZoomVideoSDKSession {
    private final String sessionName;
    private final ZoomVideoSDKUser mySelf;
    private final List<ZoomVideoSDKUser> remoteUsers = new ArrayList<>();

    public ZoomVideoSDKSession(String sessionName, ZoomVideoSDKUser mySelf) {
        this.sessionName = sessionName;
        this.mySelf = mySelf;
    }

    public String getSessionName() {
        return sessionName;
    }

    public ZoomVideoSDKUser getMySelf() {
        return mySelf;
    }

    public List<ZoomVideoSDKUser> getRemoteUsers() {
        return new ArrayList<>(remoteUsers);
    }
}
