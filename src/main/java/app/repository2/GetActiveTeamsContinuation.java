/*
 * Resume state for TeamRepositoryImpl.getActiveTeams. invokeSuspend stores the resumed value and
 * re-enters the call with this object.
 */
package app.repository2;

public final class GetActiveTeamsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final TeamRepositoryImpl teamRepository;
    public int labelState;

    public GetActiveTeamsContinuation(TeamRepositoryImpl teamRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.teamRepository = teamRepository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // The high bit flags a resumption, so the call continues from the step kept in labelState.
        this.labelState |= Integer.MIN_VALUE;
        return this.teamRepository.getActiveTeams(null, this);
    }
}
