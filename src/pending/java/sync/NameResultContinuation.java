/*
 * Resumes SupportedCountryRepository.findCountryByCode by storing the value, marking state, and
 * calling the method again with null and itself.
 */
package sync;

public final class NameResultContinuation extends ub.c_2 {
    public Object result;
    public int state;
    /**
     * j never assigns this field.
     */
    public String name;
    public final SupportedCountryRepository outer;

    public NameResultContinuation(SupportedCountryRepository outer, sb.e_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object j(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.outer.findCountryByCode(null, this);
    }
}
