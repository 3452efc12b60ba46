/*
 * Resume frame for SendMessageInteractor.sendAndFetchReply, with slots typed for a String, a
 * Message, two objects and a flag. The continuation is that method's third argument.
 */
package sync;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;

public final class MessageAckContinuation extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public Message L$2;
    public Object L$3;
    public boolean Z$0;
    public Object result;
    public int label;
    public final SendMessageInteractor this$0;

    public MessageAckContinuation(SendMessageInteractor sendMessageInteractor, Continuation continuation) {
        super(continuation);
        this.this$0 = sendMessageInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resume, by the sign bit, so the method reuses this frame.
        this.label |= Integer.MIN_VALUE;
        Object sendAndFetchReply = this.this$0.sendAndFetchReply(null, null, this, null, false);
        // The suspension marker passes through unwrapped; any finished value is boxed in a Result.
        if (sendAndFetchReply == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return sendAndFetchReply;
        }
        return new Result(sendAndFetchReply);
    }
}
