package app.repository2;

/**
 * Resume state for getLocalTeam. The result of re-entering that call is returned without wrapping.
 */
public final class ContactUpdateContinuation extends ub.c_2 {
    public Object result;
    public final TeamRepositoryImpl teamRepository;
    public int labelState;

    public ContactUpdateContinuation(TeamRepositoryImpl teamRepository, sb.e_2 continuation) {
        super(continuation);
        this.teamRepository = teamRepository;
    }

    @Override
    public final Object j(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.teamRepository.getLocalTeam(null, this);
    }
}
