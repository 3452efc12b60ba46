/*
 * Keeps updateTeam's state across suspensions; invokeSuspend stores the resumed value in argument
 * and re-enters updateTeam on owner with this object.
 */
package app.repository2;

// Suspend state of TeamRepositoryImpl.updateTeam.
public final class UpdateTeamContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Typed TeamRepositoryImpl and never assigned by this class; the resume value goes to argument
     * instead.
     */
    public TeamRepositoryImpl result;
    public Object argument;
    public int state;
    public final TeamRepositoryImpl owner;

    public UpdateTeamContinuation(TeamRepositoryImpl owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.argument = outcome;
        this.state |= Integer.MIN_VALUE;
        return owner.updateTeam(null, null, null, this);
    }
}
