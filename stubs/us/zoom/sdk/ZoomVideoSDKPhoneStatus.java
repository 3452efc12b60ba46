// Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served): own code with only
// the members the app calls; no video engine behind it.
package us.zoom.sdk;

public enum ZoomVideoSDKPhoneStatus {
    ZoomVideoSDKPhoneStatus_None, ZoomVideoSDKPhoneStatus_Calling, ZoomVideoSDKPhoneStatus_Ringing, ZoomVideoSDKPhoneStatus_Accepted, ZoomVideoSDKPhoneStatus_Success, ZoomVideoSDKPhoneStatus_Failed, ZoomVideoSDKPhoneStatus_Canceling, ZoomVideoSDKPhoneStatus_Canceled, ZoomVideoSDKPhoneStatus_Cancel_Failed, ZoomVideoSDKPhoneStatus_Timeout
}
