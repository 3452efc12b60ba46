/*
 * Holds the suspended state of ContactRepository.getUserWorkspaces, keeping the UserInfo between
 * suspensions; invokeSuspend records the resumed value, sets the sign bit of label and calls
 * getUserWorkspaces again with this object as its only argument.
 */
package app.auth2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import nz.co.dravonia.app.infrastructure.models.UserInfo;

public final class UserWorkspacesContinuation extends ContinuationImpl {
    public UserInfo userInfo;
    public Object result;
    public int label;
    public final ContactRepository contactRepository;

    public UserWorkspacesContinuation(ContactRepository contactRepository, Continuation completion) {
        super(completion);
        this.contactRepository = contactRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return contactRepository.getUserWorkspaces(this);
    }
}
