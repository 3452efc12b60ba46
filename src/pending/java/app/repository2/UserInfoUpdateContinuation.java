package app.repository2;

import nz.co.dravonia.app.infrastructure.models.UserInfo;

/**
 * Resume state for saveLoggedInUser. j records the resumed value, sets the sign bit of labelState
 * and re-enters the call.
 */
public final class UserInfoUpdateContinuation extends ub.c_2 {
    public Object cachedValue;
    public final UserInfoRepositoryImpl userInfoRepository;
    public UserInfoUpdateContinuation(UserInfoRepositoryImpl userInfoRepository, sb.e_2 continuation) {
        super(continuation);
        this.userInfoRepository = userInfoRepository;
    }

    public Object result;
    public UserInfo userInfo;
    public int labelState;

    @Override
    public final Object j(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.userInfoRepository.saveLoggedInUser(null, this);
    }
}
