/*
 * Holds the suspended state of ConversationRepositoryImpl.processPendingChanges, which walks a
 * collection of pending changes. iterator and current keep its place in that loop across
 * suspensions, and results and items hold the collections it works on.
 */
package app.conversation6;

import java.util.Collection;
import java.util.Iterator;

public final class ProcessPendingChangesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final ConversationRepositoryImpl owner;

    public ConversationRepositoryImpl service;

    public Collection results;

    public Collection items;

    public Iterator iterator;

    public Object current;
    
    public Object result;

    public int label;

    public ProcessPendingChangesContinuation(ConversationRepositoryImpl conversationRepositoryImpl, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = conversationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks the re-entry below as a resume from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.processPendingChanges(this);
    }
}
