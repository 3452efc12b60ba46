/*
 * Holds refreshCountries' state while suspended; invokeSuspend writes the resumed value to result
 * and re-enters refreshCountries on repository, passing itself.
 */
package app.repository2;

// Suspend state of SupportedCountryLoader.refreshCountries.
public final class RefreshCountriesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int state;
    public final SupportedCountryLoader repository;
    /**
     * Distinct from the final repository field and never assigned by this class.
     */
    public SupportedCountryLoader owner;

    public RefreshCountriesContinuation(SupportedCountryLoader repository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.state |= Integer.MIN_VALUE;
        return repository.refreshCountries(this);
    }
}
