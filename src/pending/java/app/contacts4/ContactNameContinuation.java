/*
 * Holds the suspended state of NewTeamChatViewModel.buildTeamSearchResults. On resumption it
 * stores the incoming value, sets the high bit of label to mark a resumption, and calls the method
 * again with itself.
 */
package app.contacts4;

import coroutine.context.Continuation;

import app.coroutines.internal.ContinuationImpl;

import nz.co.dravonia.app.infrastructure.models.Contact;

public final class ContactNameContinuation extends ContinuationImpl {
    public Contact contact;
    public String contactName;
    public Object result;
    public int label;
    /**
     * outer is the view model to re-enter. The other fields hold the contact, its name and a view
     * model reference across suspension.
     */
    public final NewTeamChatViewModel outer;
    public NewTeamChatViewModel owner;

    public ContactNameContinuation(NewTeamChatViewModel newTeamChatViewModel, Continuation continuation) {
        super(continuation);
        this.outer = newTeamChatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.outer.buildTeamSearchResults(null, null, this);
    }
}
