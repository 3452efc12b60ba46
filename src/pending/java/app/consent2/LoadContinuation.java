/*
 * Continuation that records a resumed result and re-enters ContactActionListener.continueLoad with
 * itself, keeping outer as the object to call back into.
 */
package app.consent2;

public final class LoadContinuation extends ub.c_2 {
    public final ContactActionListener outer;
    public ContactActionListener owner;
    public Object result;
    public int label;

    public LoadContinuation(ContactActionListener contactActionListener, sb.e_2 continuation) {
        super(continuation);
        this.outer = contactActionListener;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets label's sign bit on each resume, so continueLoad sees a
        // negative label; for example, label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.outer.continueLoad(this);
    }
}
