/*
 * Resumption holder passed to SecurityHub.refreshLocalStorage. On each resumption, j stores the
 * incoming value and re-enters that method with this object.
 */
package app.security;

import app.util4.SessionTarget;

public final class ClearCacheContinuation extends ub.c_2 {
    public DataClearRepository repository;

    public SessionTarget[] argsArrayCopy;

    public SessionTarget[] argsArray;

    public int label;

    public Object result;

    public final SecurityHub owner;

    public ClearCacheContinuation(SecurityHub owner, sb.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object value) {
        result = value;
        // Sets only the top bit of label and keeps the lower bits as they were.
        label |= 0x80000000;
        return owner.refreshLocalStorage(this);
    }

}
