/*
 * Continuation tied to CallApiClient.updateParticipant. On j it keeps the resume value, ORs the
 * sign bit into label and calls updateParticipant(null, null, this), wrapping every result other
 * than COROUTINE_SUSPENDED in a new ob.f_2.
 */
package app.conversation;

public final class ContinuationF extends ub.c_2 {
    public Object result;
    public int label;
    public final CallApiClient callApiClient;

    public ContinuationF(CallApiClient callApiClient, sb.e_2 continuation) {
        super(continuation);
        this.callApiClient = callApiClient;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object participant = this.callApiClient.updateParticipant(null, null, this);
        if (participant == tb.a_2.COROUTINE_SUSPENDED) {
            return participant;
        }
        return new ob.f_2(participant);
    }
}
