/*
 * Holds the state of a suspended listMedia call on MediaApi, and j re-enters that call passing
 * only this object.
 */
package app.repository2;

public final class ConversationLoadContinuation extends ub.c_2 {
    public final MediaApi mediaApi;
    public Object result;
    public int labelState;

    public ConversationLoadContinuation(MediaApi mediaApi, sb.e_2 continuation) {
        super(continuation);
        this.mediaApi = mediaApi;
    }

    @Override
    public final Object j(Object input) {
        this.result = input;
        this.labelState |= Integer.MIN_VALUE;
        Object output = this.mediaApi.listMedia(this);
        tb.a_2 suspended = tb.a_2.COROUTINE_SUSPENDED;
        // A COROUTINE_SUSPENDED result is returned as it is; anything else is wrapped in a new
        // ob.f_2.
        if (output == suspended) {
            return output;
        }
        return new ob.f_2(output);
    }
}
