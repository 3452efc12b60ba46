package app.repository2;

import nz.co.dravonia.app.infrastructure.models.UserInfo;

/**
 * Resume state for saveLoggedInUser. invokeSuspend records the resumed value, sets the sign bit of labelState
 * and re-enters the call.
 */
public final class SaveLoggedInUserContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object cachedValue;
    public final UserInfoRepositoryImpl userInfoRepository;
    public SaveLoggedInUserContinuation(UserInfoRepositoryImpl userInfoRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.userInfoRepository = userInfoRepository;
    }

    public Object result;
    public UserInfo userInfo;
    public int labelState;

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.userInfoRepository.saveLoggedInUser(null, this);
    }
}
