// Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served): own code with only
// the members the app calls; no video engine behind it.
package us.zoom.sdk;

import android.content.Context;
import android.widget.FrameLayout;

/** The view a video canvas renders into; here a plain empty frame. */
public class ZoomVideoSDKVideoView extends FrameLayout {
    public ZoomVideoSDKVideoView(Context context) {
        super(context);
    }
}
