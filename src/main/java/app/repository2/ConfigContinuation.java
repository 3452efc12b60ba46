/*
 * Holds the paused state of an AuthRepository.logout call. Resuming stores the incoming value in
 * result and calls logout again with this same object as the continuation.
 */
package app.repository2;

public final class ConfigContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public AuthRepository cachedRepository;
    public Object result;
    public final AuthRepository repository;
    public int label;


    public ConfigContinuation(AuthRepository authRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = authRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        int i = this.label;
        // Ors in the sign bit as a resume flag, following the Kotlin coroutine convention; the low
        // bits still keep the suspension point.
        this.label = i | Integer.MIN_VALUE;
        return this.repository.logout(this);
    }
}
