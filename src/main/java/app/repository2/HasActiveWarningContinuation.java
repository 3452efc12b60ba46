/*
 * Keeps the repository, the resumed value and the label of
 * AppVersionWarningRepository.hasActiveWarning between suspensions; each resume calls that method
 * again with this frame.
 */
package app.repository2;

public final class HasActiveWarningContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public final AppVersionWarningRepository repository;
    public int label;


    public HasActiveWarningContinuation(AppVersionWarningRepository appVersionWarningRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = appVersionWarningRepository;
    }

    /**
     * Example: label 1 becomes 1 | Integer.MIN_VALUE, which is -2147483647. The low bits still
     * read 1 before hasActiveWarning runs.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // The result is written before the label changes and before the call, so it is already in
        // place when hasActiveWarning receives this frame.
        this.result = obj;
        int i = this.label;
        this.label = i | Integer.MIN_VALUE;
        return this.repository.hasActiveWarning(this);
    }
}
