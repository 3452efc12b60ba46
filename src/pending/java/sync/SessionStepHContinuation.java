package sync;

/**
 * Holds the state for resuming ParticipantFilter.b after a suspension.
 */
public final class SessionStepHContinuation extends ub.c_2 {
    public Object result;
    public int label;
    public final ParticipantFilter participantFilter;

    public SessionStepHContinuation(ParticipantFilter participantFilter, sb.e_2 continuation) {
        this.participantFilter = participantFilter;
        super(continuation);
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        // The sign bit marks a resume, so b reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.participantFilter.b(null, this);
    }
}
