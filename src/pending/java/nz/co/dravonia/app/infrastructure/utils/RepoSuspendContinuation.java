/*
 * Keeps the LockedSection it was built for. `j` stores the incoming value in `result2` rather than
 * `result`, sets the sign bit of `label`, and calls `owner.withLock` again with this object.
 */
package nz.co.dravonia.app.infrastructure.utils;

public final class RepoSuspendContinuation extends ub.c_2 {
    public Object result;
    public Ub.d_2 flow;
    public Object result2;
    public int label;

    public RepoSuspendContinuation(LockedSection bind, sb.e_2 Continuation) {
        super(Continuation);
        owner = bind;
    }

    @Override
    public final Object j(Object obj) {
        this.result2 = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.withLock(null, this);
    }

    public final LockedSection owner;
}
