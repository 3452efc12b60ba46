/*
 * Handles a camera-unavailable report for cameraId by comparing it with the camera the Zoom video
 * SDK currently has selected. If they match, it only logs that Zoom holds the camera. Otherwise it
 * logs, and if the call UI state shows the user joined with local video on, it stops the local
 * video through the session manager.
 */
package app.videocall.support;

import app.coroutines.LaunchScope;

import app.coroutines.internal.SuspendLambda;

import app.flow2.ObservableValue;

import app.logging.AppLogger;

import app.coroutine.CoroutineState;

import app.ui.conversation.ConversationScreensKt;

import app.util4.ResultUtils;

import call.model.VideoCallParticipant;

import app.audio.WorkspaceState;

import app.videocall.VideoCallViewModel;

import app.session2.ZoomSessionManager;

import coroutine.context.Continuation;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.clean.presentation.videocall.VideoCallActivity;

import us.zoom.sdk.ZoomVideoSDK;
import us.zoom.sdk.ZoomVideoSDKCameraDevice;
import us.zoom.sdk.ZoomVideoSDKVideoHelper;

public final class CameraUnavailableCoroutine extends SuspendLambda implements Function2 {
	public final VideoCallActivity activity;
	public final String cameraId;

	public CameraUnavailableCoroutine(VideoCallActivity videoCallActivity, String str, Continuation continuation) {
		super(2, continuation);
		this.activity = videoCallActivity;
		this.cameraId = str;
	}

	@Override // app.coroutines.internal.SuspendLambda
	public final Continuation create(Object obj, Continuation continuation) {
		return new CameraUnavailableCoroutine(this.activity, this.cameraId, continuation);
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		// Each invoke builds a fresh copy bound to the given continuation and runs it at once. The
		// body has no suspension point, so Unit is returned directly.
		CameraUnavailableCoroutine coroutine = (CameraUnavailableCoroutine) create((LaunchScope) obj, (Continuation) obj2);
		Unit unit = Unit.a;
		coroutine.invokeSuspend(unit);
		return unit;
	}

	@Override // app.coroutines.internal.SuspendLambda
	public final Object invokeSuspend(Object obj) {
		CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
		ResultUtils.throwOnFailure(obj);
		VideoCallActivity videoCallActivity = this.activity;
		ZoomSessionManager zoomManager = (ZoomSessionManager) videoCallActivity.getViewModel().zoomSession;
		// getClass throws here if the view model holds no session manager.
		zoomManager.getClass();
		ZoomVideoSDKVideoHelper videoHelper = ZoomVideoSDK.getInstance().getVideoHelper();
		// deviceId stays null when the SDK has no video helper, no camera list, or no selected
		// camera, and that null goes into the comparison below.
		String deviceId = null;
		if (videoHelper != null) {
			List cameraList = videoHelper.getCameraList();
			if (cameraList != null) {
				// Find the camera the Zoom SDK currently has selected
				Iterator iterator = cameraList.iterator();
				Object selected = null;
				// Takes the first camera flagged as selected; any later ones are ignored.
				while (iterator.hasNext()) {
					Object next = iterator.next();
					if (((ZoomVideoSDKCameraDevice) next).isSelectedDevice()) {
						selected = next;
						break;
					}
				}
				ZoomVideoSDKCameraDevice camera = (ZoomVideoSDKCameraDevice) selected;
				if (camera != null) {
					deviceId = camera.getDeviceId();
				}
			}
		}
		if (ConversationScreensKt.areEqual(deviceId, this.cameraId)) {
			AppLogger.instance.log("onCameraUnavailable by Zoom");
		} else {
			AppLogger.instance.log("onCameraUnavailable by other");
			VideoCallViewModel viewModel = videoCallActivity.getViewModel();
			ObservableValue workspaceState = viewModel.uiState;
			// Video is stopped only when the user has joined and a local participant exists with
			// video on. For example, joined with video off leaves everything untouched.
			if (((WorkspaceState) workspaceState.getValue()).joined) {
				VideoCallParticipant participant = ((WorkspaceState) workspaceState.getValue()).localParticipant;
				if (participant != null && participant.videoOn) {
					((ZoomSessionManager) viewModel.zoomSession).stopVideo();
				}
			}
		}
		return Unit.a;
	}

}
