/*
 * Keeps the state of one suspended saveUserInfo call on UserInfoRepositoryImpl. When resumed, it
 * calls saveUserInfo again with itself.
 */
package app.repository2;

import nz.co.dravonia.app.infrastructure.models.UserInfo;

public final class UserInfoContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object cachedValue;
    public final UserInfoRepositoryImpl userInfoRepository;
    public UserInfoContinuation(UserInfoRepositoryImpl userInfoRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.userInfoRepository = userInfoRepository;
    }

    public Object result;
    public UserInfo userInfo;
    public int labelState;

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // Only the sign bit is set and the lower label bits are kept, so a label of 1 becomes
        // Integer.MIN_VALUE | 1.
        this.labelState |= Integer.MIN_VALUE;
        return this.userInfoRepository.saveUserInfo(null, this);
    }
}
