package app.feature;

import app.coroutines.internal.ContinuationImpl;

import coroutine.context.Continuation;

import sync.FlowMapper;

/**
 * Continuation for FlowMapper.emit. Resuming re-enters emit and returns its result as it
 * is.
 */
public final class SuspendDelegateContinuation extends ContinuationImpl {
	public Object result;
	public int resultState;
	public final FlowMapper dataSource;

	public SuspendDelegateContinuation(FlowMapper mapper, Continuation completion) {
		super(completion);
		this.dataSource = mapper;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.resultState |= Integer.MIN_VALUE;
		return this.dataSource.emit(null, this);
	}
}
