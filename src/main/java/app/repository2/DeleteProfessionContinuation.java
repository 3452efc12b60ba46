/*
 * Lets deleteProfession resume after a suspension: invokeSuspend saves the incoming value in
 * result and re-enters deleteProfession through repository, passing itself.
 */
package app.repository2;

// Suspend state of ProfessionRepository.deleteProfession.
public final class DeleteProfessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ProfessionRepository owner;
    public Object result;
    public int state;
    public final ProfessionRepository repository;

    public DeleteProfessionContinuation(ProfessionRepository repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // OR-ing in the sign bit marks this as a resumed call while keeping the step bits.
        this.state |= Integer.MIN_VALUE;
        return repository.deleteProfession(null, this);
    }
}
