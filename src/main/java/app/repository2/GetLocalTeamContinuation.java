/*
 * Resume state for TeamRepositoryImpl.getLocalTeam: invokeSuspend records the resumed value and
 * re-enters getLocalTeam with this object.
 */
package app.repository2;

public final class GetLocalTeamContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final TeamRepositoryImpl teamRepository;
    public int labelState;

    public GetLocalTeamContinuation(TeamRepositoryImpl teamRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.teamRepository = teamRepository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // The sign bit tells getLocalTeam it is being resumed, so it reuses this object rather
        // than starting afresh.
        this.labelState |= Integer.MIN_VALUE;
        return this.teamRepository.getLocalTeam(null, this);
    }
}
