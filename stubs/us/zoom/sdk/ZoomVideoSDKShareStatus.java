// Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served): own code with only
// the members the app calls; no video engine behind it.
package us.zoom.sdk;

public enum ZoomVideoSDKShareStatus {
    ZoomVideoSDKShareStatus_None, ZoomVideoSDKShareStatus_Start, ZoomVideoSDKShareStatus_Pause, ZoomVideoSDKShareStatus_Resume, ZoomVideoSDKShareStatus_Stop
}
