/*
 * Resume frame for ContactGroupBuilder.emit. Each resume stores the incoming result, sets the top
 * bit of label and calls emit again with a null value and this frame.
 */
package addmembers;

import app.contacts.sync.ContactGroupBuilder;
import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;

public final class ContinuationState extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * The builder whose emit is re-entered when this frame resumes.
     */
    public final ContactGroupBuilder collector;

    public ContinuationState(ContactGroupBuilder collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
