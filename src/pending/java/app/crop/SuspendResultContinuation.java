/*
 * Carries CropImageViewModel.decodeFromUri across a suspension. On resume, invokeSuspend stores
 * the resumed value, sets the sign bit of resultState and calls decodeFromUri again with this
 * continuation and null arguments. A suspended marker is passed straight back; any other value
 * comes back wrapped in a Result.
 */
package app.crop;

import app.coroutine.CoroutineState;
import app.coroutines.internal.ContinuationImpl;
import app.result.Result;

import coroutine.context.Continuation;

import java.io.InputStream;

public final class SuspendResultContinuation extends ContinuationImpl {
	public CropImageViewModel spilledViewModel;
	public CropImageViewModel spilledLoader;
	public InputStream spilledStream;
	public Object result;
	public int resultState;
	public final CropImageViewModel owner;

	public SuspendResultContinuation(CropImageViewModel viewModel, Continuation completion) {
		super(completion);
		this.owner = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.resultState |= Integer.MIN_VALUE;
		Object decoded = this.owner.decodeFromUri(null, null, this);
		return decoded == CoroutineState.COROUTINE_SUSPENDED ? decoded : new Result(decoded);
	}
}
