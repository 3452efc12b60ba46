/*
 * Holds the suspended state of ContactRepository.getWorkspaceGroups, keeping the workspace and
 * company ids between suspensions; invokeSuspend records the resumed value and calls
 * getWorkspaceGroups again with two nulls and this object.
 */
package app.auth2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkspaceGroupsContinuation extends ContinuationImpl {
    public String workspaceId;
    public String companyId;
    public Object result;
    public int label;
    public final ContactRepository contactRepository;

    public WorkspaceGroupsContinuation(ContactRepository contactRepository, Continuation completion) {
        super(completion);
        this.contactRepository = contactRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return contactRepository.getWorkspaceGroups(null, null, this);
    }
}
