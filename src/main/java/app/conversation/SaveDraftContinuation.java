/*
 * Holds the state of a suspended MessageRepositoryImpl.saveDraft call; invokeSuspend stores the
 * resumed result and calls saveDraft again with null for the draft and this object as the
 * continuation.
 */
package app.conversation;

import app.data.MessageWithStatus;

public final class SaveDraftContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public MessageRepositoryImpl L$0;
    public MessageWithStatus L$1;
    public int label;
    public Object result;
    public final MessageRepositoryImpl this$0;

    public SaveDraftContinuation(final MessageRepositoryImpl messageRepositoryImpl, final kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = messageRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before saveDraft is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveDraft(null, this);
    }
}
