/*
 * Holds the paused state of AuthRepository.refreshToken. A resume stores the outcome in result and
 * calls refreshToken again with itself last.
 */
package app.repository2;

public final class RefreshTokenByPasswordContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public final AuthRepository repository;
    public int label;
    public Object value;


    public RefreshTokenByPasswordContinuation(AuthRepository authRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // The sign bit flags a resumption; the low bits keep the step.
        this.label = i | Integer.MIN_VALUE;
        return this.repository.refreshToken(null, null, null, this);
    }
}
