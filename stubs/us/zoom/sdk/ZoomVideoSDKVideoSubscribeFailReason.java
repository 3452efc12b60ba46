// Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served): own code with only
// the members the app calls; no video engine behind it.
package us.zoom.sdk;

public enum ZoomVideoSDKVideoSubscribeFailReason {
    ZoomVideoSDKVideoSubscribeFailReason_None, ZoomVideoSDKVideoSubscribeFailReason_HasSubscribe1080POr720P, ZoomVideoSDKVideoSubscribeFailReason_HasSubscribeTwo720P, ZoomVideoSDKVideoSubscribeFailReason_HasSubscribeExceededLimit, ZoomVideoSDKVideoSubscribeFailReason_HasSubscribeTwoShares, ZoomVideoSDKVideoSubscribeFailReason_HasSubscribeVideo1080POr720PAndOneShare, ZoomVideoSDKVideoSubscribeFailReason_TooFrequentCall
}
