// Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served): own code with only
// the members the app calls; no video engine behind it.
package us.zoom.sdk;

/** A user's video canvas; it carries the user's video status. */
public class ZoomVideoSDKVideoCanvas {
    private final ZoomVideoSDKVideoStatus videoStatus;

    public ZoomVideoSDKVideoCanvas(ZoomVideoSDKVideoStatus videoStatus) {
        this.videoStatus = videoStatus;
    }

    public ZoomVideoSDKVideoStatus getVideoStatus() {
        return videoStatus;
    }

    private ZoomVideoSDKVideoView subscribedView;

    /** Renders this canvas into [videoView]; with no engine behind it only the view is kept. 0 = success. */
    public int subscribe(ZoomVideoSDKVideoView videoView, ZoomVideoSDKVideoAspect aspect) {
        this.subscribedView = videoView;
        return 0;
    }

    /** Stops rendering into [videoView]. 0 = success. */
    public int unSubscribe(ZoomVideoSDKVideoView videoView) {
        if (this.subscribedView == videoView) {
            this.subscribedView = null;
        }
        return 0;
    }
}
