/*
 * Resumption state for ConversationEventCollector.load. It keeps the step label, the last result
 * and the values load needs across suspensions. On resume it calls load again, passing itself, so
 * load can continue from the saved step.
 */
package app.conversation3;

import app.auth2.PresenceState;

import app.coroutines.internal.ContinuationImpl;

import coroutine.context.Continuation;

public final class ConversationLoadContinuation extends ContinuationImpl {
    public int stateLabel;
    public Object result;
    /**
     * Saved across a suspension so load can read it back after resuming.
     */
    public ConversationEventCollector repository;
    public PresenceState presenceState;
    public final ConversationEventCollector this$0;

    public ConversationLoadContinuation(ConversationEventCollector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks the continuation as resumed.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
