/*
 * Saves the progress of getActiveWarning across suspensions; invokeSuspend stores the resumed
 * value in result and calls getActiveWarning on owner with itself.
 */
package app.repository2;

// Suspend state of AppVersionWarningRepository.getActiveWarning.
public final class GetActiveWarningContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final AppVersionWarningRepository owner;

    public GetActiveWarningContinuation(AppVersionWarningRepository owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // The sign bit tells the re-entered method this is a resumption, not a new call.
        this.state |= Integer.MIN_VALUE;
        return owner.getActiveWarning(this);
    }
}
