package sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.utils.ResultBoxing;

import java.io.Serializable;

/**
 * Re-enters createConversation and wraps any non-suspended result. flag and payload are public
 * fields kept alongside it.
 */
public final class PayloadContinuation extends ContinuationImpl {
    public boolean flag;
    public Serializable payload;
    public Object result;
    public int state;
    public final ParticipantRepository outer;

    public PayloadContinuation(ParticipantRepository outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object value = this.outer.createConversation(null, null, false, this);
        // COROUTINE_SUSPENDED passes straight through; any other value is wrapped in kotlin.Result.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return ResultBoxing.box(value);
    }
}
