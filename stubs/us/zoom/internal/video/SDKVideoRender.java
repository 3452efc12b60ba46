// Stand-in for the Zoom Video SDK internals (us.zoom.videosdk:zoomvideosdk-core, not served): own code with
// only the members IZoomInternalEventJNI calls.
package us.zoom.internal.video;

import us.zoom.sdk.ZoomVideoSDKVideoView;

/** A renderer bound to one video view. */
public class SDKVideoRender {
    private final ZoomVideoSDKVideoView videoView;

    public SDKVideoRender(ZoomVideoSDKVideoView videoView) {
        this.videoView = videoView;
    }

    public ZoomVideoSDKVideoView getSDKVideoView() {
        return videoView;
    }
}
