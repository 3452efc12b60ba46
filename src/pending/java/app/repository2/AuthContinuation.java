/*
 * Holds the paused state of UriRemoteMediator.load. Its j stores the resume value, flags the label
 * and calls load again with itself.
 */
package app.repository2;

public final class AuthContinuation extends ub.c_2 {

    public final UriRemoteMediator mediator;
    public Object result;
    public int label;
    public Object state;


    public AuthContinuation(UriRemoteMediator UriRemoteMediator, sb.e_2 continuation) {
        super(continuation);
        this.mediator = UriRemoteMediator;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // Sets the sign bit in place; the low bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return this.mediator.load(null, null, this);
    }
}
