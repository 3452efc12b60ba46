// Stand-in for the Zoom Video SDK internals (us.zoom.videosdk:zoomvideosdk-core, not served): own code with
// only the members IZoomInternalEventJNI calls.
package us.zoom.internal;

import java.util.HashMap;
import java.util.Map;

import us.zoom.sdk.ZoomVideoSDKAnnotationHelper;
import us.zoom.sdk.ZoomVideoSDKUser;
import us.zoom.sdk.ZoomVideoSDKVideoSubscribeFailReason;

/** Maps native handles and codes to SDK objects. */
public final class JNIMappingHelper {
    private static final Map<Long, ZoomVideoSDKAnnotationHelper> annotationHelpers = new HashMap<>();
    private static final Map<Long, ZoomVideoSDKUser> users = new HashMap<>();

    private JNIMappingHelper() {
    }

    public static synchronized void putAnnotationHelper(long renderHandle, ZoomVideoSDKAnnotationHelper helper) {
        annotationHelpers.put(renderHandle, helper);
    }

    /** Removes and returns the helper registered for a render view handle, or null. */
    public static synchronized ZoomVideoSDKAnnotationHelper removeAnnotationHelpByRenderView(long renderHandle) {
        return annotationHelpers.remove(renderHandle);
    }

    public static synchronized void putUser(long userHandle, ZoomVideoSDKUser user) {
        users.put(userHandle, user);
    }

    public static synchronized ZoomVideoSDKUser getUserByHandle(long userHandle) {
        return users.get(userHandle);
    }

    /** Native reason code (the enum's order) to the enum; an unknown code gives None. */
    public static ZoomVideoSDKVideoSubscribeFailReason mappingZoomVideoSDKVideoSubscribeFailReason(int reason) {
        ZoomVideoSDKVideoSubscribeFailReason[] values = ZoomVideoSDKVideoSubscribeFailReason.values();
        return reason >= 0 && reason < values.length ? values[reason] : values[0];
    }
}
