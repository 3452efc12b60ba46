/*
 * Keeps UriPagedRemoteMediator.load's state across suspensions; j saves the resumed value in
 * argument and calls load on owner again with this object.
 */
package app.repository2;

// Suspend state of UriPagedRemoteMediator.load.
public final class MediatorLoadContinuation extends ub.c_2 {
    public Object argument;
    public Object result;
    public int state;
    /**
     * mode and filter are not set by this class.
     */
    public B2.K0_2 mode;
    public B2.M2_2 filter;
    public final UriPagedRemoteMediator owner;

    public MediatorLoadContinuation(UriPagedRemoteMediator owner, sb.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object outcome) {
        this.argument = outcome;
        this.state |= Integer.MIN_VALUE;
        return owner.load(null, null, this);
    }
}
