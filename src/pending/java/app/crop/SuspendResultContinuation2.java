package app.crop;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.utils.ResultBoxing;

import kotlin.coroutines.Continuation;

/**
 * Continuation state for CropImageViewModel.saveCroppedImage, carrying the spilled view model
 * across a suspension.
 */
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
		// A suspension marker passes through unchanged; a finished value is wrapped in Result.
		return saved == CoroutineSingletons.COROUTINE_SUSPENDED ? saved : ResultBoxing.box(saved);
	}
}
