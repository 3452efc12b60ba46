/*
 * Resumes SupportedCountryRepository.getCountryCallingCode, which takes only the continuation. Its
 * return comes back unchanged.
 */
package sync;

public final class OuterResultContinuation extends ub.c_2 {
    public Object result;
    public int state;
    public final SupportedCountryRepository outer;

    public OuterResultContinuation(SupportedCountryRepository outer, sb.e_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        // The OR makes state negative and keeps its lower bits.
        this.state |= Integer.MIN_VALUE;
        return this.outer.getCountryCallingCode(this);
    }
}
