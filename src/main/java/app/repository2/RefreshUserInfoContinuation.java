/*
 * Resume state for UserInfoRepositoryImpl.refreshUserInfo: userInfo, isActive and owner2 keep
 * values across a suspension, and invokeSuspend records the resumed value and re-enters the call
 * with this object.
 */
package app.repository2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import nz.co.dravonia.app.infrastructure.models.UserInfo;

public final class RefreshUserInfoContinuation extends ContinuationImpl {
    public final UserInfoRepositoryImpl owner;
    public UserInfoRepositoryImpl owner2;
    public Object result;
    public int label;
    public UserInfo userInfo;
    public boolean isActive;

    public RefreshUserInfoContinuation(UserInfoRepositoryImpl userInfoRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = userInfoRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The sign bit set above marks a resumption, so refreshUserInfo reuses this object's saved
        // state rather than the false argument.
        return this.owner.refreshUserInfo(false, this);
    }
}
