/*
 * Resume state for TeamRepositoryImpl.joinTeam: teamRepositoryCopy keeps the repository across a
 * suspension, and invokeSuspend records the resumed value and re-enters joinTeam.
 */
package app.repository2;

public final class JoinTeamContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public final TeamRepositoryImpl teamRepository;
    public TeamRepositoryImpl teamRepositoryCopy;
    public int labelState;

    public JoinTeamContinuation(TeamRepositoryImpl teamRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.teamRepository = teamRepository;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // The sign bit marks this object as a resumption rather than a new call.
        this.labelState |= Integer.MIN_VALUE;
        return this.teamRepository.joinTeam(null, this);
    }
}
