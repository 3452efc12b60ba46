/*
 * Resumption holder for SecurityHub.isLoggedIn: j stores the resumed value, sets the top bit of
 * label and calls isLoggedIn again with this object.
 */
package app.security;

public final class ClearDataContinuation extends ub.c_2 {

    public final SecurityHub owner;

    public Object result;

    public int label;
    public ClearDataContinuation(SecurityHub owner, sb.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object value) {
        this.result = value;
        label |= 0x80000000;
        return owner.isLoggedIn(this);
    }
}
