/*
 * Holds the suspended state of ContactRepository.getWorkspaceContacts, keeping the company and
 * department ids between suspensions; invokeSuspend records the resumed value and calls
 * getWorkspaceContacts again with null arguments and this object.
 */
package app.auth2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkspaceContactsContinuation extends ContinuationImpl {
    public String companyId;
    public String departmentId;
    public Object result;
    public int label;
    public final ContactRepository contactRepository;

    public WorkspaceContactsContinuation(ContactRepository contactRepository, Continuation completion) {
        super(completion);
        this.contactRepository = contactRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return contactRepository.getWorkspaceContacts(null, null, null, this);
    }
}
