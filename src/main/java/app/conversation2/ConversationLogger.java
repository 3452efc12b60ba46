/*
 * Coroutine body that takes one conversation, writes its participants title to the debug log and
 * returns it wrapped in a new ConversationItem. create copies the argument into a fresh instance,
 * invoke chains create and then invokeSuspend, and invokeSuspend runs the body, so each call works
 * on its own copy and not on shared state.
 */
package app.conversation2;

import app.ui.adapters.ConversationItem;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;

import nz.co.dravonia.app.infrastructure.models.Conversation;

/** Logs a conversation and wraps it in a list item. */
public final class ConversationLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Argument stored by create and read back as a Conversation in invokeSuspend.
     */
    public Object conversation;

    public ConversationLogger(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object conversation, Continuation continuation) {
        ConversationLogger conversationLogger = new ConversationLogger(2, continuation);
        conversationLogger.conversation = conversation;
        return conversationLogger;
    }

    @Override
    public final Object invoke(Object conversation, Object continuation) {
        // The first argument is cast to Conversation here, so any other type fails with
        // ClassCastException before the body runs.
        return ((ConversationLogger) create((Conversation) conversation, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumed result is rethrown before the conversation is touched.
        ResultKt.throwOnFailure(result);
        Conversation conversation = (Conversation) this.conversation;
        Timber.d("conversation = " + conversation.getParticipantsTitle());
        return new ConversationItem(conversation);
    }
}
