/*
 * Resumes SupportedCountryRepository.fetchSupportedCountries, which takes only this continuation.
 * When the call does not suspend, its value is wrapped in a new ob.f_2.
 */
package sync;

public final class ResultStateContinuation extends ub.c_2 {
    public Object result;
    public int state;
    public final SupportedCountryRepository outer;

    public ResultStateContinuation(SupportedCountryRepository outer, sb.e_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object value = this.outer.fetchSupportedCountries(this);
        // An identity comparison against the marker decides whether the value is wrapped.
        if (value == tb.a_2.COROUTINE_SUSPENDED) {
            return value;
        }
        return new ob.f_2(value);
    }
}
