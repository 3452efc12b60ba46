/*
 * Resume hook for ProfessionRepository.editProfession. It stores the result, marks label, and
 * re-enters editProfession with two null arguments and itself.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class EditProfessionContinuation extends ContinuationImpl {

    public final ProfessionRepository repository;

    public Object result;
    public ProfessionRepository parent;
    public int label;

    public EditProfessionContinuation(ProfessionRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // Only the sign bit is added: label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.repository.editProfession(null, null, this);
    }
}
