package app.repository2;

/**
 * Resume state for hasWorkspaceAccess. j re-enters it and returns its result without wrapping.
 */
public final class UserSessionContinuation extends ub.c_2 {
    public final UserInfoRepositoryImpl userInfoRepository;
    public Object result;
    public int labelState;

    public UserSessionContinuation(UserInfoRepositoryImpl userInfoRepository, sb.e_2 continuation) {
        super(continuation);
        this.userInfoRepository = userInfoRepository;
    }

    @Override
    public final Object j(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.userInfoRepository.hasWorkspaceAccess(null, null, this);
    }
}
