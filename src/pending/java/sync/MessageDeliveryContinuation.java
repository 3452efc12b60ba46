/*
 * Resume frame for SendMessageInteractor.sendMessageToServer, which takes the continuation as its
 * second argument. Its slots are typed for a String, a Message, two objects and a flag.
 */
package sync;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;

public final class MessageDeliveryContinuation extends ContinuationImpl {
    public Object L$0;
    public String L$1;
    public Message L$2;
    public Object L$3;
    public boolean Z$0;
    public Object result;
    public int label;
    public final SendMessageInteractor this$0;

    public MessageDeliveryContinuation(SendMessageInteractor sendMessageInteractor, Continuation continuation) {
        super(continuation);
        this.this$0 = sendMessageInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label tells the method this is a resume of this frame.
        this.label |= Integer.MIN_VALUE;
        Object sendMessageToServer = this.this$0.sendMessageToServer(null, this, null, false);
        // Only the suspension marker is returned bare; any other value reaches the caller inside a
        // Result.
        if (sendMessageToServer == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return sendMessageToServer;
        }
        return new Result(sendMessageToServer);
    }
}
