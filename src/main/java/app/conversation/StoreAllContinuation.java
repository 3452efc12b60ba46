/*
 * Holds the state of a suspended MessageRepositoryImpl.storeAll call, which invokeSuspend resumes
 * by storing the result and calling storeAll again with a null list and this continuation.
 */
package app.conversation;

import java.util.List;

public final class StoreAllContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public MessageRepositoryImpl L$0;
    public List L$1;
    public int label;
    public Object result;
    public final MessageRepositoryImpl this$0;

    public StoreAllContinuation(final MessageRepositoryImpl messageRepositoryImpl, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = messageRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks label with its sign bit before storeAll is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.storeAll(null, this);
    }
}
