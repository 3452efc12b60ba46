/*
 * Resume frame for SendMessageInteractor.processForwardedMessage, which takes the continuation as
 * its third argument. Its slots are typed for the interactor, a Message, two strings and a flag.
 */
package sync;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;

public final class MessageSendResultContinuation extends ContinuationImpl {
    public SendMessageInteractor L$0;
    public Message L$1;
    public String L$2;
    public String L$3;
    public boolean Z$0;
    public Object result;
    public int label;
    public final SendMessageInteractor this$0;

    public MessageSendResultContinuation(SendMessageInteractor sendMessageInteractor, Continuation continuation) {
        super(continuation);
        this.this$0 = sendMessageInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells processForwardedMessage this is a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object processForwardedMessage = this.this$0.processForwardedMessage(null, null, this, null, false);
        // The suspension marker is returned bare so the coroutine keeps waiting; any completed
        // value is boxed in a Result.
        if (processForwardedMessage == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return processForwardedMessage;
        }
        return new Result(processForwardedMessage);
    }
}
