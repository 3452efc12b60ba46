package app.crop;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.utils.ResultBoxing;

import kotlin.coroutines.Continuation;

import java.io.File;
import java.io.Serializable;

/**
 * Continuation state for CropImageViewModel.writeToCache, keeping the target file across a
 * suspension.
 */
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
		// The sign bit flags a resumption, so writeToCache reads its state from here rather than
		// from the null and zero arguments.
		this.resultState |= Integer.MIN_VALUE;
		Object written = this.owner.writeToCache(null, null, null, 0, this);
		return written == CoroutineSingletons.COROUTINE_SUSPENDED ? written : ResultBoxing.box(written);
	}
}
