/*
 * Carries CropImageViewModel.saveCroppedImage across a suspension. On resume, invokeSuspend stores
 * the value, sets the sign bit of resultState and calls saveCroppedImage again with this
 * continuation. A suspended marker is passed through; anything else is wrapped in a Result.
 */
package app.crop;

import app.coroutine.CoroutineState;
import app.coroutines.internal.ContinuationImpl;
import app.result.Result;

import coroutine.context.Continuation;

public final class SuspendResultContinuation2 extends ContinuationImpl {
	public CropImageViewModel spilledViewModel;
	public Object result;
	public int resultState;
	public final CropImageViewModel owner;

	public SuspendResultContinuation2(CropImageViewModel viewModel, Continuation completion) {
		super(completion);
		this.owner = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.resultState |= Integer.MIN_VALUE;
		Object saved = this.owner.saveCroppedImage(null, null, this);
		return saved == CoroutineState.COROUTINE_SUSPENDED ? saved : new Result(saved);
	}
}
