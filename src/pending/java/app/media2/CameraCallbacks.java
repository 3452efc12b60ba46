package app.media2;

/**
 * Only holds the camera fragment; no method of the base class is overridden here.
 */
public final class CameraCallbacks extends P8.a_2 {
    public final CameraFragment fragment;

    public CameraCallbacks(CameraFragment fragment) {
        this.fragment = fragment;
    }
}
