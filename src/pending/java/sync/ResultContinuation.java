package sync;

/**
 * Re-enters fetchConversation for ParticipantRepository and wraps any non-suspended value.
 */
public final class ResultContinuation extends ub.c_2 {
    public Object result;
    public int state;
    public final ParticipantRepository outer;

    public ResultContinuation(ParticipantRepository outer, sb.e_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object value = this.outer.fetchConversation(null, this);
        // COROUTINE_SUSPENDED is returned as is; every other value is wrapped in ob.f_2.
        if (value == tb.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ob.f_2(value);
    }
}
