/*
 * Holds the suspended state of NewTeamChatViewModel.groupContacts. Its fields keep the collections
 * being built, the iterators in progress and the current team name across suspension. On
 * resumption it stores the value, sets the high bit of label to mark a resumption, and re-enters
 * the static method with itself as the continuation.
 */
package app.contacts4;

import coroutine.context.Continuation;

import app.coroutines.internal.ContinuationImpl;

import java.util.Collection;
import java.util.Iterator;

public final class TeamsLoadContinuation extends ContinuationImpl {
    public NewTeamChatViewModel owner;
    public Object result;
    public int label;
    public final NewTeamChatViewModel outer;
    public Collection connectionsCollection;
    public Collection colleaguesCollection;
    public Collection filteredCollection;
    public Collection teamsCollection;
    public Iterator connectionsIterator;
    public Iterator teamsIterator;
    public String teamName;

    public TeamsLoadContinuation(NewTeamChatViewModel newTeamChatViewModel, Continuation continuation) {
        super(continuation);
        this.outer = newTeamChatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        // The two nulls stand in for the arguments, because the saved fields carry the progress.
        return NewTeamChatViewModel.groupContacts(this.outer, null, null, this);
    }
}
