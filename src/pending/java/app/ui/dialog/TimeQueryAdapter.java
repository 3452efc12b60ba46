package app.ui.dialog;

/**
 * kind 18 to 20 select specific conversions. Any other value reads NANO_OF_DAY.
 */
public final class TimeQueryAdapter implements Rf.p_2 {
    public final int kind;

    public TimeQueryAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final Object b(Rf.l_2 temporalAccessor) {
        int i = this.kind;
        switch (i) {
            case 18:
                return Nf.j_2.p(temporalAccessor);
            case 19:
                return Nf.z_2.l(temporalAccessor);
            case 20:
                Nf.A_2 result = (Nf.A_2) temporalAccessor.g(Rf.o_2.a);
                // Both null and results of type Nf.B_2 come back as null.
                if (result == null || (result instanceof Nf.B_2)) {
                    return null;
                }
                return result;
            default:
                Rf.a_2 nanoOfDay = Rf.a_2.NANO_OF_DAY;
                if (temporalAccessor.k(nanoOfDay)) {
                    return Nf.l_2.r(temporalAccessor.b(nanoOfDay));
                }
                return null;
        }
    }
}
