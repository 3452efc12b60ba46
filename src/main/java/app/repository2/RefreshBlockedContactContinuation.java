/*
 * Resume state for ContactRepositoryImpl.refreshBlockedContact: conversationId and repository keep
 * values across a suspension, and invokeSuspend records the resumed value and re-enters the call
 * with this object.
 */
package app.repository2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class RefreshBlockedContactContinuation extends ContinuationImpl {
    public final ContactRepositoryImpl owner;
    public ContactRepositoryImpl repository;
    public Object result;
    public int label;
    public String conversationId;

    public RefreshBlockedContactContinuation(ContactRepositoryImpl contactRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = contactRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null here; the sign bit set above marks a resumption, so the call
        // takes its state from this object.
        return this.owner.refreshBlockedContact(null, null, this);
    }
}
