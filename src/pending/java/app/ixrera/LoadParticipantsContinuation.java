/*
 * Saved frame for a suspending call to IxreRaViewModel.groupByDepartment. Its fields hold the view
 * model, the query, the collections it builds and two iterators, kept across a suspension.
 */
package app.ixrera;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadParticipantsContinuation extends ContinuationImpl {
    public int state;
    public Object result;
    public final IxreRaViewModel store;
    public IxreRaViewModel store2;
    public String query;
    public Collection suggestions;
    public Collection participants;
    public Collection departments;
    public Collection colleagues;
    public Iterator iterator;
    public Iterator departmentIterator;

    public LoadParticipantsContinuation(IxreRaViewModel store, Continuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as resuming. groupByDepartment is then re-entered
        // with null arguments and this frame, so it works from the saved fields instead of fresh
        // inputs.
        this.state |= Integer.MIN_VALUE;
        return IxreRaViewModel.groupByDepartment(this.store, null, null, this);
    }
}
