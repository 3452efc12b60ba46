/*
 * Resume state for MessageSyncManager.retryOperation; j stores the value and re-enters it with
 * three nulls and itself.
 */
package sync;

public final class RetryWrapperContinuation extends ub.c_2 {
    public int label;
    public Object result;
    public final MessageSyncManager this$0;

    public RetryWrapperContinuation(MessageSyncManager messageSyncManager, sb.e_2 continuation) {
        super(continuation);
        this.this$0 = messageSyncManager;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object retryOperation = this.this$0.retryOperation(null, null, null, this);
        // A tb.a_2.COROUTINE_SUSPENDED result is returned as is; any other comes back inside a new
        // ob.f_2.
        if (retryOperation == tb.a_2.COROUTINE_SUSPENDED) {
            return retryOperation;
        }
        return new ob.f_2(retryOperation);
    }
}
