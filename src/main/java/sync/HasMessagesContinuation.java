/*
 * Suspension frame for MessageSyncManager.hasMessages: it stores the resumed value and calls
 * hasMessages again with itself.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HasMessagesContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final MessageSyncManager outer;

    public HasMessagesContinuation(MessageSyncManager outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit joins the low bits unchanged: state 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.outer.hasMessages(null, null, this);
    }
}
