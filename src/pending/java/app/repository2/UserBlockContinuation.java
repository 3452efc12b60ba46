package app.repository2;

/**
 * Resume state for fetchAndSaveUser. j records the resumed value first, then re-enters the call
 * with this object.
 */
public final class UserBlockContinuation extends ub.c_2 {
    public final UserInfoRepositoryImpl userInfoRepository;
    public Object cachedValue;
    public Object result;
    public UserInfoRepositoryImpl userInfoRepositoryCopy;
    public int labelState;

    public UserBlockContinuation(UserInfoRepositoryImpl userInfoRepository, sb.e_2 continuation) {
        super(continuation);
        this.userInfoRepository = userInfoRepository;
    }

    @Override
    public final Object j(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.userInfoRepository.fetchAndSaveUser(null, this);
    }
}
