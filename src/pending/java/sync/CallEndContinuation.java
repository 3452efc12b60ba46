package sync;

public final class CallEndContinuation extends ub.c_2 {
    public int label;
    public Object result;
    public final TeamRepository this$0;

    public CallEndContinuation(TeamRepository teamRepository, sb.e_2 continuation) {
        super(continuation);
        this.this$0 = teamRepository;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // Sign bit set. syncUserId is re-entered with this frame as its only argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncUserId(this);
    }
}
