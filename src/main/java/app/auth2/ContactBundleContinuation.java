/*
 * Holds the suspended state of ContactRepository.getContactBundle: the ids, user, collected
 * contacts and includeAll flag survive each suspension here.
 */
package app.auth2;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.models.UserInfo;

public final class ContactBundleContinuation extends ContinuationImpl {
    public Object companyId;
    public Object workspaceId;
    public String departmentId;
    public UserInfo user;
    public List contacts;
    public boolean includeAll;
    public Object result;
    public int label;
    public final ContactRepository contactRepository;

    public ContactBundleContinuation(ContactRepository contactRepository, Continuation completion) {
        super(completion);
        this.contactRepository = contactRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in 0x80000000 sets only the sign bit, so the low bits of label stay as they were;
        // the call passes null and false, leaving these fields as the carried state.
        this.label |= 0x80000000;
        return this.contactRepository.getContactBundle(null, null, false, this);
    }
}
