package app.notifications2;

import java.util.List;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;
import nz.co.dravonia.app.infrastructure.models.Contact;
import nz.co.dravonia.app.infrastructure.models.Conversation;

/**
 * Suspension state for PushNotificationHandler.buildConversationNotification. It keeps the
 * conversation, contact, member list and ids between suspension points, and invokeSuspend
 * re-enters that method with this object as the continuation and zero or null for every other
 * argument.
 */
public final class ConversationContinuation extends ContinuationImpl {
    public String contactId;
    public List members;
    public int count;
    public Object result;
    public final PushNotificationHandler owner;
    public PushNotificationHandler repository;
    public Conversation conversation;
    public int index;
    public String contactName;
    public String userId;
    public String conversationId;
    public Contact contact;
    public int state;

    public ConversationContinuation(PushNotificationHandler owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Records the resumed result, then sets the sign bit of state while keeping the low bits,
        // just before re-entering.
        this.state |= Integer.MIN_VALUE;
        return this.owner.buildConversationNotification(0, null, null, null, 0, null, null, null, null, this);
    }
}
