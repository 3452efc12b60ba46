/*
 * `j` stores the incoming value in `result`, sets the sign bit of `label`, and calls
 * `AppUtilsKt.resumeValue` again with this object.
 */
package nz.co.dravonia.app.infrastructure.utils;

public final class ResumeContinuation extends ub.c_2 {
    public Object result;
    public int label;

    public ResumeContinuation(sb.e_2 Continuation) {
        super(Continuation);
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppUtilsKt.resumeValue(null, this);
    }
}
