/*
 * Suspension frame for SendMessageInteractor.emitConversationUpdate, which re-enters
 * emitConversationUpdate with itself when the call resumes.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitConversationUpdateContinuation extends ContinuationImpl {
    public SendMessageInteractor delegate;
    public Object result;
    public int state;
    public final SendMessageInteractor outer;

    public EmitConversationUpdateContinuation(SendMessageInteractor outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // state does the job label does in the other frames: the top bit is set and the low bits
        // kept, so 3 becomes -2147483645.
        this.state |= Integer.MIN_VALUE;
        return this.outer.emitConversationUpdate(null, this);
    }
}
