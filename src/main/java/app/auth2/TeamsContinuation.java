/*
 * Holds the suspended state of ContactRepository.getTeams, keeping the repository and the company
 * and workspace ids across suspensions; invokeSuspend stores the resumed value and calls getTeams
 * again with three null arguments and this object.
 */
package app.auth2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TeamsContinuation extends ContinuationImpl {
    public ContactRepository repository;
    public String companyId;
    public String workspaceId;
    public Object result;
    public int label;
    public final ContactRepository contactRepository;

    public TeamsContinuation(ContactRepository contactRepository, Continuation completion) {
        super(completion);
        this.contactRepository = contactRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return contactRepository.getTeams(null, null, null, this);
    }
}
