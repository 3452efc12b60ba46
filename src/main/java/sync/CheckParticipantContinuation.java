/*
 * Suspension frame for ParticipantValidator.checkParticipant. It holds the value the call was
 * resumed with and its resume point, and it re-enters checkParticipant with itself as the frame.
 */
package sync;

import app.model2.UserActioningModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckParticipantContinuation extends ContinuationImpl {
    public ParticipantValidator L$0;
    public String L$1;
    public UserActioningModel L$2;
    public Object result;
    public int label;
    public final ParticipantValidator this$0;

    public CheckParticipantContinuation(ParticipantValidator participantValidator, Continuation continuation) {
        super(continuation);
        this.this$0 = participantValidator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the top bit is set, so the resume point in the low bits survives: label 1 becomes
        // 0x80000001, which is -2147483647.
        this.label |= Integer.MIN_VALUE;
        // The nulls are placeholders; the frame goes last.
        return this.this$0.checkParticipant(null, null, this);
    }
}
