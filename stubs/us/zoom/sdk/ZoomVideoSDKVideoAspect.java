// Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served): own code with only
// the members the app calls; no video engine behind it.
package us.zoom.sdk;

/** How a subscribed video fits its view. */
public enum ZoomVideoSDKVideoAspect {
    ZoomVideoSDKVideoAspect_Original,
    ZoomVideoSDKVideoAspect_Full_Filled,
    ZoomVideoSDKVideoAspect_LetterBox,
    ZoomVideoSDKVideoAspect_PanAndScan
}
