/*
 * Holds the state of one suspended TeamRepositoryImpl.saveTeam call. The constructor fixes
 * teamRepository, and invokeSuspend sends each resume back into saveTeam with this object.
 */
package app.repository2;

/**
 * Resume state for saveTeam. j re-enters the call and returns its result unwrapped.
 */
public final class SaveTeamContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final TeamRepositoryImpl teamRepository;
    public int labelState;

    public SaveTeamContinuation(TeamRepositoryImpl teamRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.teamRepository = teamRepository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // OR keeps labelState's low bits, so 3 becomes Integer.MIN_VALUE + 3.
        this.labelState |= Integer.MIN_VALUE;
        return this.teamRepository.saveTeam(null, this);
    }
}
