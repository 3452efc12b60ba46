package app.repository2;

/**
 * Resume state for saveTeam. j re-enters the call and returns its result unwrapped.
 */
public final class PatientDataContinuation extends ub.c_2 {
    public Object result;
    public final TeamRepositoryImpl teamRepository;
    public int labelState;

    public PatientDataContinuation(TeamRepositoryImpl teamRepository, sb.e_2 continuation) {
        super(continuation);
        this.teamRepository = teamRepository;
    }

    @Override
    public final Object j(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        return this.teamRepository.saveTeam(null, this);
    }
}
