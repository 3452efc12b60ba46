/*
 * Holds state for re-entering VideoCallRepository.getVideoCall. j records the result, ORs
 * Integer.MIN_VALUE into label and returns getVideoCall's result unwrapped, passing null and
 * itself.
 */
package app.auth.session;

public final class SyncStepDContinuation extends ub.c_2 {
    public Object result;
    public int label;
    public final VideoCallRepository repository;

    public SyncStepDContinuation(VideoCallRepository repository, sb.e_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object j(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getVideoCall(null, this);
    }
}
