/*
 * Resume hook for PrivacyControlsRepository.updatePrivacyControls. It stores the result, flags
 * label, and re-enters that method with false, null and this object.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;
import nz.co.dravonia.app.infrastructure.models.PrivacyControls;

public final class UpdatePrivacyControlsContinuation extends ContinuationImpl {

    public final PrivacyControlsRepository repository;

    /**
     * controls, enabled and parent are never set here; only result and label change.
     */
    public PrivacyControls controls;
    public boolean enabled;
    public PrivacyControlsRepository parent;
    public Object result;
    public int label;

    public UpdatePrivacyControlsContinuation(PrivacyControlsRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The boolean passed on resume is always false, not the enabled field.
        return this.repository.updatePrivacyControls(false, null, this);
    }
}
