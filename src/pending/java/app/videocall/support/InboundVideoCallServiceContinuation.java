/*
 * Carries a service, call state, call id and result across a suspended call to
 * playRingingForEarliestCall. invokeSuspend records the result, sets label's sign bit while
 * keeping its lower bits, and re-enters that method with the held service, a null second argument
 * and this continuation.
 */
package app.videocall.support;

import app.calls.CallState;

import app.coroutines.internal.ContinuationImpl;

import coroutine.context.Continuation;

import nz.co.dravonia.app.clean.presentation.videocall.InboundVideoCallService;

public final class InboundVideoCallServiceContinuation extends ContinuationImpl {
	public InboundVideoCallService savedService;
	public CallState callState;
	public String callId;
	public Object value;
	public int label;
	public final InboundVideoCallService service;

	public InboundVideoCallServiceContinuation(InboundVideoCallService service, Continuation key) {
		super(key);
		this.service = service;
	}

	@Override // app.coroutines.internal.ContinuationImpl
	public final java.lang.Object invokeSuspend(java.lang.Object impl) {
		this.value = impl;
		this.label |= Integer.MIN_VALUE;
		return InboundVideoCallService.playRingingForEarliestCall(this.service, null, this);
	}

}
