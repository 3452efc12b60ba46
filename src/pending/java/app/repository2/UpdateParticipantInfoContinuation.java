/*
 * Resume hook for UserInfoRepositoryImpl.updateParticipantInfo. resumeWith keeps the result, flags
 * label, and calls updateParticipantInfo again with a null argument and this object.
 */
package app.repository2;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;
import nz.co.dravonia.app.infrastructure.models.UserInfo;

public final class UpdateParticipantInfoContinuation extends ContinuationImpl {

    public final UserInfoRepositoryImpl repository;

    /**
     * parent and userInfo are left to other code; only result and label are written here.
     */
    public UserInfoRepositoryImpl parent;
    public UserInfo userInfo;
    public Object result;
    public int label;

    public UpdateParticipantInfoContinuation(UserInfoRepositoryImpl repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.result = result;
        // Label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateParticipantInfo(null, this);
    }
}
