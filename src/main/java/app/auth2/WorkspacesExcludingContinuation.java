/*
 * Holds the suspended state of ContactRepository.getWorkspacesExcluding, keeping a workspace list
 * between suspensions; invokeSuspend records the resumed value and calls getWorkspacesExcluding
 * again with null and this object.
 */
package app.auth2;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkspacesExcludingContinuation extends ContinuationImpl {
    public List workspaces;
    public Object result;
    public int label;
    public final ContactRepository contactRepository;

    public WorkspacesExcludingContinuation(ContactRepository contactRepository, Continuation completion) {
        super(completion);
        this.contactRepository = contactRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return contactRepository.getWorkspacesExcluding(null, this);
    }
}
