// Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served): own code with only
// the members the app calls; no video engine behind it.
package us.zoom.sdk;

public enum ZoomVideoSDKLiveStreamStatus {
    ZoomVideoSDKLiveStreamStatus_None, ZoomVideoSDKLiveStreamStatus_InProgress, ZoomVideoSDKLiveStreamStatus_Connecting, ZoomVideoSDKLiveStreamStatus_FailedTimeout, ZoomVideoSDKLiveStreamStatus_StartFailed, ZoomVideoSDKLiveStreamStatus_Ended
}
