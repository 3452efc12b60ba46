/*
 * Holds a flag and a Serializable payload for ParticipantRepository.createConversation. j calls
 * that method again with null and false arguments plus itself.
 */
package sync;

import java.io.Serializable;

public final class PayloadContinuation extends ub.c_2 {
    public boolean flag;
    public Serializable payload;
    public Object result;
    public int state;
    public final ParticipantRepository outer;

    public PayloadContinuation(ParticipantRepository outer, sb.e_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object value = this.outer.createConversation(null, null, false, this);
        // The suspension marker is returned as it is; any other value is wrapped in a new ob.f_2.
        if (value == tb.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ob.f_2(value);
    }
}
