/*
 * Subclass of CameraView's CameraListener that holds the CameraFragment passed in and overrides no
 * callbacks.
 */
package app.media2;

public final class CameraCallbacks extends com.otaliastudios.cameraview.CameraListener {
    public final CameraFragment fragment;

    public CameraCallbacks(CameraFragment fragment) {
        this.fragment = fragment;
    }
}
