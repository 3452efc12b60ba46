/*
 * Holds the suspended state of ContactRepository.getContactsByDepartment, keeping the repository
 * reference and the company and workspace ids between suspensions; invokeSuspend stores the
 * resumed value in result and calls getContactsByDepartment again, passing this object as its
 * continuation.
 */
package app.auth2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContactsByDepartmentContinuation extends ContinuationImpl {
    public ContactRepository repository;
    public String companyId;
    public String workspaceId;
    public Object result;
    public int label;
    public final ContactRepository contactRepository;

    public ContactsByDepartmentContinuation(ContactRepository contactRepository, Continuation completion) {
        super(completion);
        this.contactRepository = contactRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return contactRepository.getContactsByDepartment(null, this);
    }
}
