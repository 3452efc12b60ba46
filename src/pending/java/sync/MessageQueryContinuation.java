/*
 * Resume frame for SendMessageInteractor.sendPhotoMessage, which takes the continuation first. Its
 * slots are typed for a Message, a String, two objects and a flag.
 */
package sync;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;

public final class MessageQueryContinuation extends ContinuationImpl {
    public Object L$0;
    public Message L$1;
    public String L$2;
    public Object L$3;
    public boolean Z$0;
    public Object result;
    public int label;
    public final SendMessageInteractor this$0;

    public MessageQueryContinuation(SendMessageInteractor sendMessageInteractor, Continuation continuation) {
        super(continuation);
        this.this$0 = sendMessageInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume so sendPhotoMessage continues from the label.
        this.label |= Integer.MIN_VALUE;
        Object sendPhotoMessage = this.this$0.sendPhotoMessage(this, null, false);
        // The suspension marker is returned unwrapped so the caller keeps waiting; a completed
        // value is wrapped in a Result.
        if (sendPhotoMessage == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return sendPhotoMessage;
        }
        return new Result(sendPhotoMessage);
    }
}
