/*
 * Resume state for TransformingCollector.emit; j keeps the resumed value in result, sets bit 31 of
 * label (1 becomes -2147483647) and calls emit again with a null item and itself.
 */
package sync;

import app.flow.transform.TransformingCollector;

public final class UserLookupContinuation extends ub.c_2 {
    public int label;
    public Object result;
    public final TransformingCollector this$0;

    public UserLookupContinuation(TransformingCollector transformingCollector, sb.e_2 continuation) {
        super(continuation);
        this.this$0 = transformingCollector;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit((Object) null, this);
    }
}
