/*
 * Tracks the suspension label and resume value of fetchParticipants and hands itself back to that
 * method on resumption.
 */
package app.conversation;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state of CallApiClient.fetchParticipants. */
public final class FetchParticipantsContinuation extends ContinuationImpl {
    public final CallApiClient client;
    public int label;
    public Object result;

    public FetchParticipantsContinuation(CallApiClient callApiClient, Continuation continuation) {
        super(continuation);
        this.client = callApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells fetchParticipants, under the Kotlin coroutine convention, to
        // continue from this saved state.
        this.label |= Integer.MIN_VALUE;
        Object fetchParticipants = this.client.fetchParticipants(null, this);
        // Only a real completion is wrapped in kotlin.Result; the suspended marker passes through
        // so the caller keeps waiting.
        return fetchParticipants == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchParticipants : new Result(fetchParticipants);
    }
}
