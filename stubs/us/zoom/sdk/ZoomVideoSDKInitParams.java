// Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served): own code with only
// the members the app calls; no video engine behind it.
package us.zoom.sdk;

public class ZoomVideoSDKInitParams {
    public String domain;
    public boolean enableLog;
    public ZoomVideoSDKRawDataMemoryMode videoRawDataMemoryMode;
    public ZoomVideoSDKRawDataMemoryMode audioRawDataMemoryMode;
    public ZoomVideoSDKRawDataMemoryMode shareRawDataMemoryMode;
    public ZoomVideoSDKExtendParams extendParam;
}
