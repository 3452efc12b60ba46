/*
 * Keeps the resume value and state for a suspended ParticipantRepository.fetchConversation call.
 * When resumed, it calls that method again with a null first argument and itself.
 */
package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.utils.ResultBoxing;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final ParticipantRepository outer;

    public ResultContinuation(ParticipantRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE is only the sign bit, so the OR makes state negative and keeps
        // whatever lower bits it already held.
        this.state |= Integer.MIN_VALUE;
        Object value = this.outer.fetchConversation(null, this);
        // COROUTINE_SUSPENDED is returned as is; every other value is wrapped in kotlin.Result.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return ResultBoxing.box(value);
    }
}
