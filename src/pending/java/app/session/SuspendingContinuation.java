/*
 * Each resume stores the result, sets the sign bit of label and calls owner.process with this
 * continuation, so the owner can read result and label to carry on.
 */
package app.session;

// Continuation that hands its result back to its owner
public final class SuspendingContinuation extends ub.c_2 {
    public int label;
    public Object result;
    public ContactActionListener resumeOwner;
    public final ContactActionListener owner;

    public SuspendingContinuation(ContactActionListener owner, sb.e_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.process(this);
    }
}
