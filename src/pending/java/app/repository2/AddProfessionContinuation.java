/*
 * Resume hook for ProfessionRepository.addProfession. Each resumeWith stores the result, flags
 * label, and re-enters addProfession with a null argument and itself.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class AddProfessionContinuation extends ContinuationImpl {

    public final ProfessionRepository repository;

    public Object result;
    public ProfessionRepository parent;
    public int label;

    public AddProfessionContinuation(ProfessionRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE turns label 2 into -2147483646; doing it again changes
        // nothing.
        this.label |= Integer.MIN_VALUE;
        return this.repository.addProfession(null, this);
    }
}
