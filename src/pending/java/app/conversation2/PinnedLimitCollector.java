/*
 * Coroutine step that receives a Boolean, copies it into the manager's
 * hasPinnedConversationReachedLimit field and logs the new value. g stores the value in a fresh
 * copy, and invoke runs that copy at once.
 */
package app.conversation2;

import app.util4.R2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import logging.AppLogger;

/** Stores whether the pinned conversation limit has been reached. */
public final class PinnedLimitCollector extends ub.i_2 implements Function2 {
    public boolean limitReached;
    public final ConversationManager conversationManager;

    public PinnedLimitCollector(ConversationManager conversationManager, sb.e_2 continuation) {
        super(2, continuation);
        this.conversationManager = conversationManager;
    }

    @Override
    public final sb.e_2 g(Object value, sb.e_2 continuation) {
        PinnedLimitCollector collector = new PinnedLimitCollector(conversationManager, continuation);
        // Unboxing a null Boolean throws NullPointerException here, so emitted values must be
        // non-null.
        collector.limitReached = (Boolean) value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        Boolean reached = (Boolean) value;
        PinnedLimitCollector collector = (PinnedLimitCollector) g(reached, (sb.e_2) continuation);
        Unit unit = Unit.INSTANCE;
        collector.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        R2_2.n(result);
        boolean limitReached = this.limitReached;
        // Writes shared state on the manager; each emission replaces the previous value, and no
        // check is made against it.
        conversationManager.hasPinnedConversationReachedLimit = limitReached;
        AppLogger.INSTANCE.log(S.n_2.z("hasPinnedConversationReachedLimit = ", limitReached));
        return Unit.INSTANCE;
    }
}
