/*
 * Pairs a Java event receiver with a native peer and forwards video SDK events to a
 * ZoomVideoSDKDelegate. The constructor creates the peer and keeps its handle. release frees the
 * peer, zeroes the handle and drops the delegate, after which every event method returns without
 * doing anything. Annotation and share-size events reach only a SimpleZoomVideoSDKDelegate, while
 * subscribe failures go to any delegate. Handles that arrive as longs are turned into SDK objects
 * through JNIMappingHelper and SDKVideoUnitMgr.
 */
package us.zoom.internal;

import us.zoom.internal.video.SDKVideoRender;
import us.zoom.internal.video.SDKVideoUnitMgr;
import us.zoom.sdk.ZoomVideoSDKAnnotationHelper;
import us.zoom.sdk.ZoomVideoSDKDelegate;
import us.zoom.sdk.ZoomVideoSDKVideoSubscribeFailReason;
import us.zoom.sdk.ZoomVideoSDKVideoView;

public class IZoomInternalEventJNI {
    private static final String TAG = "IZoomInternalEventJNI";

    private ZoomVideoSDKDelegate delegate;

    /**
     * Handle of the native peer; it is 0 after release.
     */
    private long nativeHandle;

    private native long nativeInitImpl();

    private native void unNativeInitImpl(long j2);

    public IZoomInternalEventJNI(ZoomVideoSDKDelegate delegate) {
        this.delegate = delegate;
        this.nativeHandle = nativeInitImpl();
    }

    public long getNativeHandle() {
        return this.nativeHandle;
    }

    public void release() {
        // The handle must reach the native side before it is zeroed.
        unNativeInitImpl(this.nativeHandle);
        this.nativeHandle = 0L;
        // Clearing the delegate is what turns later events into no-ops.
        this.delegate = null;
    }

    public void annotateStartedUp(boolean isActive, long userHandle) {
        ZoomVideoSDKDelegate zoomVideoSDKDelegate = this.delegate;
        if (zoomVideoSDKDelegate == null || !(zoomVideoSDKDelegate instanceof SimpleZoomVideoSDKDelegate)) {
            return;
        }
        ((SimpleZoomVideoSDKDelegate) zoomVideoSDKDelegate).annotateStartedUp(isActive, userHandle);
    }

    public void onAnnotateShutDown(long reason) {
        ZoomVideoSDKAnnotationHelper zoomVideoSDKAnnotationHelperRemoveAnnotationHelpByRenderView;
        ZoomVideoSDKDelegate zoomVideoSDKDelegate = this.delegate;
        if (zoomVideoSDKDelegate == null || !(zoomVideoSDKDelegate instanceof SimpleZoomVideoSDKDelegate)) {
            return;
        }
        ((SimpleZoomVideoSDKDelegate) zoomVideoSDKDelegate).onAnnotateShutDown(reason);
        // After the delegate hears of the shutdown, the helper stored under the same long is
        // removed from the mapping, and the cleanup callback fires only if one was found.
        if ((zoomVideoSDKAnnotationHelperRemoveAnnotationHelpByRenderView = JNIMappingHelper.removeAnnotationHelpByRenderView(reason)) == null) {
            return;
        }
        zoomVideoSDKDelegate.onAnnotationHelperCleanUp(zoomVideoSDKAnnotationHelperRemoveAnnotationHelpByRenderView);
    }

    public void onShareDataSizeChanged(long reason) {
        ZoomVideoSDKDelegate zoomVideoSDKDelegate = this.delegate;
        if (zoomVideoSDKDelegate == null || !(zoomVideoSDKDelegate instanceof SimpleZoomVideoSDKDelegate)) {
            return;
        }
        ((SimpleZoomVideoSDKDelegate) zoomVideoSDKDelegate).onShareDataSizeChanged(reason);
    }

    public void onRawdataSubscribeVideoFail(int type, int failReason, int dataType, long userNodeId, long renderer) {
        ZoomVideoSDKVideoView sDKVideoView;
        ZoomVideoSDKDelegate zoomVideoSDKDelegate = this.delegate;
        if (zoomVideoSDKDelegate == null) {
            return;
        }
        // A renderer handle with no known render gives a null view, which is still passed on.
        SDKVideoRender videoRenderByHandle = SDKVideoUnitMgr.getInstance().getVideoRenderByHandle(renderer);
        if (videoRenderByHandle != null) {
            sDKVideoView = videoRenderByHandle.getSDKVideoView();
        } else {
            sDKVideoView = null;
        }
        ZoomVideoSDKVideoSubscribeFailReason zoomVideoSDKVideoSubscribeFailReasonMappingZoomVideoSDKVideoSubscribeFailReason = JNIMappingHelper.mappingZoomVideoSDKVideoSubscribeFailReason(failReason);
        // Type 0 reports a video canvas failure and type 1 a share canvas failure; any other type
        // is dropped after the reason has been mapped.
        if (type == 0) {
            zoomVideoSDKDelegate.onVideoCanvasSubscribeFail(zoomVideoSDKVideoSubscribeFailReasonMappingZoomVideoSDKVideoSubscribeFailReason, JNIMappingHelper.getUserByHandle(userNodeId), sDKVideoView);
        } else if (type == 1) {
            zoomVideoSDKDelegate.onShareCanvasSubscribeFail(zoomVideoSDKVideoSubscribeFailReasonMappingZoomVideoSDKVideoSubscribeFailReason, JNIMappingHelper.getUserByHandle(userNodeId), sDKVideoView);
        }
    }
}
