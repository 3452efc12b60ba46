package app.conversation2;

import app.ui.adapters.ConversationItem;

import app.util4.R2_2;

import com.google.android.gms.internal.measurement.m3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import logging.AppLogger;

import nz.co.dravonia.app.infrastructure.models.Conversation;

/** Logs a conversation and wraps it in a list item. */
public final class ConversationLogger extends ub.i_2 implements Function2 {
    public Object conversation;

    public ConversationLogger(int arity, sb.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final sb.e_2 g(Object conversation, sb.e_2 continuation) {
        // Copies are always created with arity 2, whatever arity this instance was built with.
        ConversationLogger conversationLogger = new ConversationLogger(2, continuation);
        conversationLogger.conversation = conversation;
        return conversationLogger;
    }

    @Override
    public final Object invoke(Object conversation, Object continuation) {
        // Unlike the other collectors here, invoke returns j's value, so callers receive the
        // ConversationItem rather than Unit.
        return ((ConversationLogger) g((Conversation) conversation, (sb.e_2) continuation)).j(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object result) {
        R2_2.n(result);
        Conversation conversation = (Conversation) this.conversation;
        AppLogger.INSTANCE.log(m3_2.m("conversation = ", conversation.getParticipantsTitle()));
        return new ConversationItem(conversation);
    }
}
