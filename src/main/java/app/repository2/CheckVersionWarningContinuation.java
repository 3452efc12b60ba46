/*
 * Keeps the suspend state of AuthRepository.checkVersionWarning, which re-enters that method with
 * this same continuation whenever it resumes.
 */
package app.repository2;

import app.data.AppVersionWarning;

/**
 * Per-call holder for checkVersionWarning. authRepository and warning start null, while repository
 * is fixed at construction.
 */
public final class CheckVersionWarningContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public AuthRepository authRepository;
    public Object result;
    public final AuthRepository repository;
    public int label;
    public AppVersionWarning warning;


    public CheckVersionWarningContinuation(AuthRepository authRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // Setting the sign bit marks a resume and keeps the low bits, so label 1 becomes
        // 0x80000001 and still masks back to 1.
        this.label = i | Integer.MIN_VALUE;
        // Only result and label change here, so authRepository and warning keep their values.
        return this.repository.checkVersionWarning(null, this);
    }
}
