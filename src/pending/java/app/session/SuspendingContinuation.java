package app.session;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
// Continuation that hands its result back to its owner
public final class SuspendingContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public ContactActionListener resumeOwner;
    public final ContactActionListener owner;

    public SuspendingContinuation(ContactActionListener owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, so label goes negative while its low bits keep their previous value.
        this.label |= Integer.MIN_VALUE;
        return owner.process(this);
    }
}
