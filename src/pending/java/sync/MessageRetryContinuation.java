/*
 * Resume frame for the static SendMessageInteractor.hasPendingForwardOrReply, with slots typed for
 * a Message and a String.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;

public final class MessageRetryContinuation extends ContinuationImpl {
    public Object L$0;
    public Message L$1;
    public String L$2;
    public Object result;
    public int label;
    public final SendMessageInteractor this$0;

    public MessageRetryContinuation(SendMessageInteractor sendMessageInteractor, Continuation continuation) {
        super(continuation);
        this.this$0 = sendMessageInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume of this frame.
        this.label |= Integer.MIN_VALUE;
        // The interactor goes in as the third argument and the frame as the second; the result is
        // returned unwrapped.
        return SendMessageInteractor.hasPendingForwardOrReply(null, this, this.this$0, null);
    }
}
