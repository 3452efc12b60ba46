// Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served): own code with only
// the members the app calls; no video engine behind it.
package us.zoom.sdk;

public class ZoomVideoSDKExtendParams {
    public String speakerTestFilePath;
}
