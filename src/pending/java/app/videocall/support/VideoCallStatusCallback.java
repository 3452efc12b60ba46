/*
 * Collects values for a VideoCallActivity, with value choosing how each emitted item is read. With
 * 0 the item is a Throwable: a SessionEvent leaves the call and shows a long toast of its code and
 * message, while anything else opens the confirm dialog. Any other value treats the item as a
 * MembershipState, logs it, and finishes the activity on LEFT. emit always returns Unit.
 */
package app.videocall.support;

import android.widget.Toast;

import app.flow2.ValueCollector;

import app.logging.AppLogger;

import app.videocall.errors.SessionEvent;

import app.membership.MembershipState;

import kotlin.Unit;

import coroutine.context.Continuation;

import nz.co.dravonia.app.clean.presentation.videocall.VideoCallActivity;

public final class VideoCallStatusCallback implements ValueCollector {
	public final int value;
	public final VideoCallActivity activity;

	public VideoCallStatusCallback(VideoCallActivity videoCallActivity, int i) {
		this.value = i;
		this.activity = videoCallActivity;
	}

	@Override // app.flow2.ValueCollector
	public final Object emit(Object obj, Continuation continuation) {
		Unit unit = Unit.INSTANCE;
		switch (this.value) {
			case 0:
				Throwable th = (Throwable) obj;
				boolean preempted = th instanceof SessionEvent;
				VideoCallActivity videoCallActivity = this.activity;
				if (preempted) {
					// The call is left before the toast is shown; both use the same activity
					// instance.
					VideoCallActivity.leaveCall(videoCallActivity);
					Toast.makeText(videoCallActivity, ((SessionEvent) th).code + " " + th.getMessage(), 1).show();
				} else {
					VideoCallActivity.showConfirmDialog(videoCallActivity);
				}
				break;
			default:
				MembershipState members = (MembershipState) obj;
				AppLogger.instance.log("status = " + members);
				switch (members) {
					case LEFT:
						this.activity.finish();
						break;
					default:
						break;
				}
				break;
		}
		return unit;
	}

}
