/*
 * Carries a service and a result across a suspended call to startForegroundNotification.
 * invokeSuspend records the result, sets label's sign bit while keeping its lower bits, and
 * re-enters that method with the held service, a null second argument and this continuation.
 */
package app.videocall.support;

import app.coroutines.internal.ContinuationImpl;

import coroutine.context.Continuation;

import nz.co.dravonia.app.clean.presentation.videocall.InboundVideoCallService;

public final class InboundVideoCallServiceForegroundContinuation extends ContinuationImpl {
	public InboundVideoCallService savedService;
	public Object result;
	public int label;
	public final InboundVideoCallService service;

	public InboundVideoCallServiceForegroundContinuation(InboundVideoCallService service, Continuation key) {
		super(key);
		this.service = service;
	}

	@Override // app.coroutines.internal.ContinuationImpl
	public final java.lang.Object invokeSuspend(java.lang.Object impl) {
		this.result = impl;
		this.label |= Integer.MIN_VALUE;
		return InboundVideoCallService.startForegroundNotification(this.service, null, this);
	}

}
