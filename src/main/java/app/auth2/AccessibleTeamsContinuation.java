/*
 * Holds the suspended state of ContactRepository.getAccessibleTeams: companyId and workspaceId are
 * kept in fields, and invokeSuspend re-enters that method with this object once the awaited value
 * arrives.
 */
package app.auth2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccessibleTeamsContinuation extends ContinuationImpl {
    public Object companyId;
    public Object workspaceId;
    public Object result;
    public int label;
    public final ContactRepository contactRepository;

    public AccessibleTeamsContinuation(ContactRepository contactRepository, Continuation completion) {
        super(completion);
        this.contactRepository = contactRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return contactRepository.getAccessibleTeams(null, this);
    }
}
