package app.repository2;

/**
 * Resume state for getActiveTeams. j re-enters that call and returns whatever it returns,
 * unwrapped.
 */
public final class ConversationUpdateContinuation extends ub.c_2 {
    public Object result;
    public final TeamRepositoryImpl teamRepository;
    public int labelState;

    public ConversationUpdateContinuation(TeamRepositoryImpl teamRepository, sb.e_2 continuation) {
        super(continuation);
        this.teamRepository = teamRepository;
    }

    @Override
    public final Object j(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.teamRepository.getActiveTeams(null, this);
    }
}
