/*
 * Resume state for InAppReviewRepository fetchReviewInfo. It stores the result, flags label and
 * calls fetchReviewInfo again on the same repository with a null argument.
 */
package app.repository;

import app.coroutines.ResultBox;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state of InAppReviewRepository.fetchReviewInfo.
 */
public final class OwnerStepVContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final InAppReviewRepository owner;

    public OwnerStepVContinuation(InAppReviewRepository repository, Continuation continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes, so step 1 reads 0x80000001.
        this.label |= Integer.MIN_VALUE;
        Object fetchReviewInfo = this.owner.fetchReviewInfo(null, this);
        // COROUTINE_SUSPENDED is handed back unchanged; any other result r comes back as
        // ResultBox(r).
        return fetchReviewInfo == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchReviewInfo : new ResultBox(fetchReviewInfo);
    }
}
