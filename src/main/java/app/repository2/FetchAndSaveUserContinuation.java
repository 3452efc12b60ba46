package app.repository2;

/**
 * Resume state for fetchAndSaveUser. invokeSuspend records the resumed value first, then re-enters the call
 * with this object.
 */
public final class FetchAndSaveUserContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final UserInfoRepositoryImpl userInfoRepository;
    public Object cachedValue;
    public Object result;
    public UserInfoRepositoryImpl userInfoRepositoryCopy;
    public int labelState;

    public FetchAndSaveUserContinuation(UserInfoRepositoryImpl userInfoRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.userInfoRepository = userInfoRepository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.userInfoRepository.fetchAndSaveUser(null, this);
    }
}
