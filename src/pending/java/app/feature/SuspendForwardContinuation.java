/*
 * Carries FeatureRepository.load across a suspension. On resume it stores the value, sets the sign
 * bit of resultState and calls load again with this continuation, returning load's result
 * unwrapped.
 */
package app.feature;

import app.coroutines.internal.ContinuationImpl;

import coroutine.context.Continuation;

public final class SuspendForwardContinuation extends ContinuationImpl {
	public Object result;
	public int resultState;
	public final FeatureRepository delegate;

	public SuspendForwardContinuation(FeatureRepository repository, Continuation completion) {
		super(completion);
		this.delegate = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.resultState |= Integer.MIN_VALUE;
		return this.delegate.load(null, this);
	}
}
