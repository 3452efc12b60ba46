/*
 * Saves getProfessions' state while suspended; invokeSuspend records the value in result and
 * re-enters getProfessions on owner, passing itself.
 */
package app.repository2;

// Suspend state of ProfessionRepository.getProfessions.
public final class GetProfessionsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final ProfessionRepository owner;

    public GetProfessionsContinuation(ProfessionRepository owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Sign bit marks resumption; low bits still hold the step.
        this.state |= Integer.MIN_VALUE;
        return owner.getProfessions(this);
    }
}
