/*
 * Holds getToken's state between suspensions; resuming saves the value in result and calls
 * getToken on owner again with itself.
 */
package app.repository2;

// Suspend state of TokenRepository.getToken.
public final class GetTokenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final TokenRepository owner;

    public GetTokenContinuation(TokenRepository owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Sign bit flags a resumed call.
        this.state |= Integer.MIN_VALUE;
        return owner.getToken(this);
    }
}
