// Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served): own code with only
// the members the app calls; no video engine behind it.
package us.zoom.sdk;

public enum ZoomVideoSDKPhoneFailedReason {
    ZoomVideoSDKPhoneFailedReason_None, ZoomVideoSDKPhoneFailedReason_Busy, ZoomVideoSDKPhoneFailedReason_Not_Available, ZoomVideoSDKPhoneFailedReason_User_Hangup, ZoomVideoSDKPhoneFailedReason_Other_Fail, ZoomVideoSDKPhoneFailedReason_No_Answer, ZoomVideoSDKPhoneFailedReason_Block_No_Host, ZoomVideoSDKPhoneFailedReason_Block_High_Rate, ZoomVideoSDKPhoneFailedReason_Block_Too_Frequent
}
