package app.conversation6;

/**
 * Holds the resume state for fetchCountries between suspensions.
 */
public final class MediaRepositoryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public final ReferenceDataRepositoryImpl owner;

    public ReferenceDataRepositoryImpl service;

    public Object result;

    public int label;

    public MediaRepositoryContinuation(ReferenceDataRepositoryImpl referenceDataRepositoryImpl, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = referenceDataRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The high bit marks this object as resumed.
        this.label |= Integer.MIN_VALUE;
        Object countries = this.owner.fetchCountries(this);
        // A suspension marker passes through unchanged; any other result is wrapped in Result.
        return countries == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? countries : nz.co.dravonia.app.infrastructure.utils.ResultBoxing.box(countries);
    }
}
