package app.util3;

import Nf.j_2;

import O4.B_2;

import Pf.b_2;

import X7.q_2;
import X7.r_2;
import X7.u_2;
import X7.v_2;

public final class LocalDateAdapter implements v_2, q_2 {

    /**
     * A null element yields a null string that is still handed to the parser, not short-circuited.
     */
    @Override
    public Object a(r_2 input) {
        String earlyMorningGift = null;
        if (input != null) {
            earlyMorningGift = input.e();
        }
        b_2 formatter = b_2.i;
        j_2 DEFAULT = j_2.c;
        B_2.L(formatter, "formatter");
        j_2 parse = (j_2) formatter.c(earlyMorningGift, j_2.e);
        return parse;
    }

    @Override
    public u_2 b(Object input) {
        j_2 value = (j_2) input;
        String format = null;
        if (value != null) {
            b_2 formatter = b_2.i;
            B_2.L(formatter, "formatter");
            // Same formatter as a() uses, so both directions share one format.
            format = formatter.a(value);
        }
        return new u_2(format);
    }
}
