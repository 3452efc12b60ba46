/*
 * Saves the suspension point of performUpdate and its resume value, then calls performUpdate again
 * with itself.
 */
package app.conversation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of BooleanRestCall.performUpdate. */
public final class PerformUpdateContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final BooleanRestCall restCall;

    public PerformUpdateContinuation(BooleanRestCall booleanRestCall, Continuation continuation) {
        super(continuation);
        this.restCall = booleanRestCall;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flagging the sign bit lets performUpdate, under the Kotlin coroutine convention, reuse
        // this continuation instead of creating one.
        this.label |= Integer.MIN_VALUE;
        Object performUpdate = this.restCall.performUpdate(this);
        // The suspended marker is returned unchanged; otherwise the outcome is wrapped in
        // kotlin.Result.
        return performUpdate == CoroutineSingletons.COROUTINE_SUSPENDED ? performUpdate : new Result(performUpdate);
    }
}
