/*
 * Continuation state for ReferenceDataRepositoryImpl.fetchCountries. j saves the resumed value,
 * sets label's sign bit and calls fetchCountries with itself; COROUTINE_SUSPENDED passes through,
 * other results are wrapped in ob.f_2.
 */
package app.conversation6;

public final class MediaRepositoryContinuation extends ub.c_2 {

    public final ReferenceDataRepositoryImpl owner;

    public ReferenceDataRepositoryImpl service;

    public Object result;

    public int label;

    public MediaRepositoryContinuation(ReferenceDataRepositoryImpl referenceDataRepositoryImpl, sb.e_2 continuation) {
        super(continuation);
        this.owner = referenceDataRepositoryImpl;
    }

    @Override
    public final Object j(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        Object countries = this.owner.fetchCountries(this);
        return countries == tb.a_2.COROUTINE_SUSPENDED ? countries : new ob.f_2(countries);
    }
}
