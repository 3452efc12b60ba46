/*
 * Keeps the suspended state of ContactRepository.getAccessibleWorkspaces, including the workspaces
 * gathered so far; invokeSuspend records the resumed value and calls that method again with this
 * object so it can carry on.
 */
package app.auth2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccessibleWorkspacesContinuation extends ContinuationImpl {
    public Object workspaces;
    public Object result;
    public int label;
    public final ContactRepository contactRepository;

    public AccessibleWorkspacesContinuation(ContactRepository contactRepository, Continuation completion) {
        super(completion);
        this.contactRepository = contactRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return contactRepository.getAccessibleWorkspaces(this);
    }
}
