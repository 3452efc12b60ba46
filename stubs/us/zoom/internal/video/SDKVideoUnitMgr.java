// Stand-in for the Zoom Video SDK internals (us.zoom.videosdk:zoomvideosdk-core, not served): own code with
// only the members IZoomInternalEventJNI calls.
package us.zoom.internal.video;

import java.util.HashMap;
import java.util.Map;

/** Keeps the renderers by their native handle. */
public class SDKVideoUnitMgr {
    private static final SDKVideoUnitMgr INSTANCE = new SDKVideoUnitMgr();

    private final Map<Long, SDKVideoRender> renders = new HashMap<>();

    public static SDKVideoUnitMgr getInstance() {
        return INSTANCE;
    }

    public synchronized void addVideoRender(long handle, SDKVideoRender render) {
        renders.put(handle, render);
    }

    public synchronized SDKVideoRender getVideoRenderByHandle(long handle) {
        return renders.get(handle);
    }
}
