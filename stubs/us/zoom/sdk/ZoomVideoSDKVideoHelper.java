// Stand-in for the Zoom Video SDK (us.zoom.videosdk:zoomvideosdk-core, not served): own code with only
// the members the app calls; no video engine behind it.
package us.zoom.sdk;

import java.util.ArrayList;
import java.util.List;

/** Local video: start/stop, camera choice, mirroring, rotation. There is no capture device behind it. */
public class ZoomVideoSDKVideoHelper {
    private final ZoomVideoSDK sdk;
    private final List<ZoomVideoSDKCameraDevice> cameras = new ArrayList<>();
    private boolean mirror = true;
    private boolean originalAspectRatio;
    private int rotation;

    ZoomVideoSDKVideoHelper(ZoomVideoSDK sdk) {
        this.sdk = sdk;
    }

    public int startVideo() {
        return setVideoOn(true);
    }

    public int stopVideo() {
        return setVideoOn(false);
    }

    private int setVideoOn(boolean on) {
        ZoomVideoSDKSession session = sdk.getSession();
        if (session == null || session.getMySelf() == null) {
            return ZoomVideoSDK.ERRORS_SESSION_NOT_STARTED;
        }
        session.getMySelf().getVideoCanvas().getVideoStatus().setOn(on);
        sdk.notifyVideoStatusChanged(this, session.getMySelf());
        return ZoomVideoSDK.ERRORS_SUCCESS;
    }

    public List<ZoomVideoSDKCameraDevice> getCameraList() {
        return new ArrayList<>(cameras);
    }

    /** Switches to the next camera in the list. */
    public boolean switchCamera() {
        if (cameras.size() < 2) {
            return false;
        }
        int current = 0;
        for (int i = 0; i < cameras.size(); i++) {
            if (cameras.get(i).isSelectedDevice()) {
                current = i;
            }
        }
        return switchCamera(cameras.get((current + 1) % cameras.size()));
    }

    public boolean switchCamera(ZoomVideoSDKCameraDevice device) {
        if (device == null || !cameras.contains(device)) {
            return false;
        }
        for (ZoomVideoSDKCameraDevice camera : cameras) {
            camera.setSelectedDevice(camera == device);
        }
        return true;
    }

    public int mirrorMyVideo(boolean enable) {
        this.mirror = enable;
        return ZoomVideoSDK.ERRORS_SUCCESS;
    }

    public boolean enableOriginalAspectRatio(boolean enable) {
        this.originalAspectRatio = enable;
        return true;
    }

    public boolean rotateMyVideo(int rotation) {
        this.rotation = rotation;
        return true;
    }
}
