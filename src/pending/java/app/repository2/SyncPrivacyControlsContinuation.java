/*
 * Resume hook for PrivacyControlsRepository.syncPrivacyControls. It stores the result, flags
 * label, and calls syncPrivacyControls again with only this object.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class SyncPrivacyControlsContinuation extends ContinuationImpl {

    public final PrivacyControlsRepository repository;

    public PrivacyControlsRepository parent;
    public Object result;
    public int label;

    public SyncPrivacyControlsContinuation(PrivacyControlsRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // Label 0 becomes -2147483648; the sign bit is the only change.
        this.label |= Integer.MIN_VALUE;
        return this.repository.syncPrivacyControls(this);
    }
}
