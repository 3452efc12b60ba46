// Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served): own code with only
// the members the app calls; no video engine behind it.
package us.zoom.sdk;

public enum ZoomVideoSDKChatPrivilegeType {
    ZoomVideoSDKChatPrivilege_Unknown, ZoomVideoSDKChatPrivilege_Publicly_And_Privately, ZoomVideoSDKChatPrivilege_No_One, ZoomVideoSDKChatPrivilege_Publicly
}
