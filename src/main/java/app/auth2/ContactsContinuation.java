/*
 * Holds the suspended state of ContactRepository.getContacts: the workspace, user, company and
 * department values, the ArrayList of contacts built so far and the includeAll flag live here
 * between suspensions. invokeSuspend records the resumed value and re-enters getContacts with this
 * object.
 */
package app.auth2;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContactsContinuation extends ContinuationImpl {
    public Object workspaceId;
    public Object userInfo;
    public Object companyId;
    public Object departmentId;
    public ArrayList contacts;
    public boolean includeAll;
    public Object result;
    public int label;
    public final ContactRepository contactRepository;

    public ContactsContinuation(ContactRepository contactRepository, Continuation completion) {
        super(completion);
        this.contactRepository = contactRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return contactRepository.getContacts(null, null, null, false, this);
    }
}
