/*
 * Resumption record for ContactListCollector.emit. When resumed, it stores the result, sets the
 * sign bit of label, and calls emit again with a null value and itself as the continuation.
 */
package app.chat.externalchat;

import coroutine.context.Continuation;

import app.coroutines.internal.ContinuationImpl;

import app.flow2.FlowCollector;

public final class FlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public FlowCollector collector;
    public final ContactListCollector contactListCollector;

    public FlowContinuation(ContactListCollector contactListCollector, Continuation continuation) {
        super(continuation);
        this.contactListCollector = contactListCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit is added and the lower bits are kept; for example, label 1 becomes
        // 0x80000001.
        label |= 0x80000000;
        return contactListCollector.emit(null, this);
    }
}
