/*
 * Holds the suspended state of NewTeamChatViewModel.createTeamChat, including a query and a list
 * of items kept across suspension. On resumption it stores the value, sets the high bit of label
 * to mark a resumption, and calls the method again with itself.
 */
package app.contacts4;

import coroutine.context.Continuation;

import app.coroutines.internal.ContinuationImpl;

import java.util.List;

public final class UpdateMembersContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NewTeamChatViewModel outer;
    public NewTeamChatViewModel owner;
    public String query;
    public List items;

    public UpdateMembersContinuation(NewTeamChatViewModel newTeamChatViewModel, Continuation continuation) {
        super(continuation);
        this.outer = newTeamChatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.outer.createTeamChat(null, null, this);
    }
}
