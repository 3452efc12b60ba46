package sync;

/**
 * Holds the state for resuming UserInfoUseCase.isDoNotDisturbEnabled after a suspension.
 */
public final class SessionStepFContinuation extends ub.c_2 {
    public Object result;
    public int label;
    public final UserInfoUseCase userInfoUseCase;

    public SessionStepFContinuation(UserInfoUseCase userInfoUseCase, sb.e_2 continuation) {
        this.userInfoUseCase = userInfoUseCase;
        super(continuation);
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        // The sign bit marks a resume, so isDoNotDisturbEnabled reuses this object.
        this.label |= Integer.MIN_VALUE;
        return this.userInfoUseCase.isDoNotDisturbEnabled(this);
    }
}
