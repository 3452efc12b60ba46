/*
 * Carries CropImageViewModel.writeToCache across a suspension. On resume, invokeSuspend stores the
 * resumed value, sets the sign bit of resultState and calls writeToCache again with this
 * continuation and null or zero arguments. A suspended marker is passed through as it is; any
 * other value is returned wrapped in a Result.
 */
package app.crop;

import app.coroutine.CoroutineState;
import app.coroutines.internal.ContinuationImpl;
import app.result.Result;

import coroutine.context.Continuation;

import java.io.File;
import java.io.Serializable;

public final class SuspendFileContinuation extends ContinuationImpl {
	public File spilledFile;
	public Object result;
	public int resultState;
	public final CropImageViewModel owner;

	public SuspendFileContinuation(CropImageViewModel viewModel, Continuation completion) {
		super(completion);
		this.owner = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.resultState |= Integer.MIN_VALUE;
		Serializable written = this.owner.writeToCache(null, null, null, 0, this);
		return written == CoroutineState.COROUTINE_SUSPENDED ? written : new Result(written);
	}
}
