/*
 * Resume frame for SendMessageInteractor.sendMessage, with slots typed for the interactor, a
 * Message, two strings and a flag. The continuation is the second argument.
 */
package sync;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;

public final class MessageReceiveContinuation extends ContinuationImpl {
    public SendMessageInteractor L$0;
    public Message L$1;
    public String L$2;
    public String L$3;
    public boolean Z$0;
    public Object result;
    public int label;
    public final SendMessageInteractor this$0;

    public MessageReceiveContinuation(SendMessageInteractor sendMessageInteractor, Continuation continuation) {
        super(continuation);
        this.this$0 = sendMessageInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks this call as a resume.
        this.label |= Integer.MIN_VALUE;
        Object sendMessage = this.this$0.sendMessage(null, this, null, false);
        // The suspension marker passes through as is; any finished value is returned inside a
        // Result.
        if (sendMessage == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return sendMessage;
        }
        return new Result(sendMessage);
    }
}
