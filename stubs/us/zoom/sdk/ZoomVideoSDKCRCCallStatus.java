// Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served): own code with only
// the members the app calls; no video engine behind it.
package us.zoom.sdk;

public enum ZoomVideoSDKCRCCallStatus {
    CRCCallStatus_Success, CRCCallStatus_Ring, CRCCallStatus_Timeout, CRCCallStatus_Busy, CRCCallStatus_Decline, CRCCallStatus_Failed
}
