// Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served): own code with only
// the members the app calls; no video engine behind it.
package us.zoom.sdk;

public class ZoomVideoSDKSessionContext {
    public String sessionName;
    public String userName;
    public String token;
    public String sessionPassword;
    public int sessionIdleTimeoutMins;
    public ZoomVideoSDKAudioOption audioOption;
    public ZoomVideoSDKVideoOption videoOption;
}
