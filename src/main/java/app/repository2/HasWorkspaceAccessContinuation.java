/*
 * Holds the repository, the resumed value and the label of
 * UserInfoRepositoryImpl.hasWorkspaceAccess between suspensions, so each resume can re-enter that
 * method with this frame.
 */
package app.repository2;

/**
 * Resume state for hasWorkspaceAccess. j re-enters it and returns its result without wrapping.
 */
public final class HasWorkspaceAccessContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final UserInfoRepositoryImpl userInfoRepository;
    public Object result;
    public int labelState;

    public HasWorkspaceAccessContinuation(UserInfoRepositoryImpl userInfoRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.userInfoRepository = userInfoRepository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        // Both arguments go in as null; the frame carries no copies of them.
        return this.userInfoRepository.hasWorkspaceAccess(null, null, this);
    }
}
