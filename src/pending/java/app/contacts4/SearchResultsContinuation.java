/*
 * Holds the suspended state of PartnerWorkspaceCollector.emit. On resumption it stores the value,
 * sets the high bit of label to mark a resumption, and calls emit again with itself. The null
 * value argument is passed because this object carries the saved state.
 */
package app.contacts4;

import coroutine.context.Continuation;

import app.coroutines.internal.ContinuationImpl;

public final class SearchResultsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PartnerWorkspaceCollector owner;

    public SearchResultsContinuation(PartnerWorkspaceCollector partnerWorkspaceCollector, Continuation continuation) {
        super(continuation);
        this.owner = partnerWorkspaceCollector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
