/*
 * Holds the resume state of a suspended emit on a TransformingCollector. invokeSuspend stores the
 * incoming result in scanner, sets the sign bit of label while keeping its lower bits, and calls
 * emit again with a null value and this continuation.
 */
package app.videocall.support;

import app.coroutines.internal.ContinuationImpl;

import app.flow.transform.TransformingCollector;

import coroutine.context.Continuation;

public final class CallStateContinuation extends ContinuationImpl {
	public Object scanner;
	public final TransformingCollector mapping;
	public int label;

	public CallStateContinuation(TransformingCollector collector, Continuation key) {
		super(key);
		this.mapping = collector;
	}

	@Override // app.coroutines.internal.ContinuationImpl
	public final java.lang.Object invokeSuspend(java.lang.Object impl) {
		this.scanner = impl;
		this.label |= Integer.MIN_VALUE;
		return this.mapping.emit(null, this);
	}

}
