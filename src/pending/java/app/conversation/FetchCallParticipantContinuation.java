/*
 * Keeps the suspension state of fetchCallParticipant and re-enters it with this object whenever
 * the coroutine resumes.
 */
package app.conversation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of CallApiClient.fetchCallParticipant. */
public final class FetchCallParticipantContinuation extends ContinuationImpl {
    public final CallApiClient client;
    public int label;
    public Object result;

    public FetchCallParticipantContinuation(CallApiClient callApiClient, Continuation continuation) {
        super(continuation);
        this.client = callApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit signals a resumption, so fetchCallParticipant, under the Kotlin coroutine
        // convention, picks up this object.
        this.label |= Integer.MIN_VALUE;
        Object fetchCallParticipant = this.client.fetchCallParticipant(null, null, this);
        // The suspended marker is compared by identity and returned raw; every other outcome is
        // boxed in kotlin.Result.
        return fetchCallParticipant == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchCallParticipant : new Result(fetchCallParticipant);
    }
}
