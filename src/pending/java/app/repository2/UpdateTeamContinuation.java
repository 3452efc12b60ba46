package app.repository2;

// Suspend state of TeamRepositoryImpl.updateTeam.
public final class UpdateTeamContinuation extends ub.c_2 {
    public TeamRepositoryImpl result;
    public Object argument;
    public int state;
    public final TeamRepositoryImpl owner;

    public UpdateTeamContinuation(TeamRepositoryImpl owner, sb.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object j(Object outcome) {
        // The outcome is stored in argument. Result is a separate TeamRepositoryImpl field and is
        // not touched here.
        this.argument = outcome;
        this.state |= Integer.MIN_VALUE;
        return owner.updateTeam(null, null, null, this);
    }
}
