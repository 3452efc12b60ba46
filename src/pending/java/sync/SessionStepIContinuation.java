/*
 * Holds state for re-entering CheckedRequest.checkedLoad: the last result and a label. j records
 * the result, ORs Integer.MIN_VALUE into label and calls checkedLoad with null and itself;
 * tb.a_2.COROUTINE_SUSPENDED is returned as is, any other value wrapped in ob.f_2.
 */
package sync;

public final class SessionStepIContinuation extends ub.c_2 {
    public Object result;
    public int label;
    public final CheckedRequest checkedRequest;

    public SessionStepIContinuation(CheckedRequest checkedRequest, sb.e_2 continuation) {
        super(continuation);
        this.checkedRequest = checkedRequest;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object executeOfflineSelect = this.checkedRequest.checkedLoad(null, this);
        if (executeOfflineSelect == tb.a_2.COROUTINE_SUSPENDED) {
            return executeOfflineSelect;
        }
        return new ob.f_2(executeOfflineSelect);
    }
}
