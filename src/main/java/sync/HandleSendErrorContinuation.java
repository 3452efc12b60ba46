/*
 * Suspension frame for SendMessageInteractor.handleSendError, with slots for an untyped value, a
 * Message and a String beside the resume point.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;

public final class HandleSendErrorContinuation extends ContinuationImpl {
    public Object L$0;
    public Message L$1;
    public String L$2;
    public Object result;
    public int label;
    public final SendMessageInteractor this$0;

    public HandleSendErrorContinuation(SendMessageInteractor sendMessageInteractor, Continuation continuation) {
        super(continuation);
        this.this$0 = sendMessageInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit keeps the low bits, so label 3 becomes -2147483645; repeating the OR
        // changes nothing.
        this.label |= Integer.MIN_VALUE;
        // The flag is false and the three other arguments are null, so the frame alone carries the
        // state.
        return this.this$0.handleSendError(false, null, null, null, this);
    }
}
