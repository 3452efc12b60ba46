package app.util3;

import Nf.h_2;

import O4.B_2;

import Pf.b_2;

import X7.q_2;
import X7.r_2;
import X7.u_2;
import X7.v_2;

/**
 * Adapter for converting between date-time values and their string representation.
 */
public final class DateTimeAdapter implements v_2, q_2 {

    /**
     * A null element gives a null string, which still reaches the parser.
     */
    @Override
    public Object a(r_2 input) {
        final String dateTimeString = (input == null) ? null : input.e();
        final b_2 formatter = b_2.h;
        final h_2 defaultDate = h_2.d;
        B_2.L(formatter, "formatter");
        final h_2 parsed = (h_2) formatter.c(dateTimeString, h_2.g);
        return parsed;
    }

    @Override
    public u_2 b(Object input) {
        final h_2 dateTime = (h_2) input;
        // Same formatter b_2.h as parsing; null skips formatting and is wrapped as null.
        final String jsonValue = (dateTime == null) ? null : dateTime.p(b_2.h);
        return new u_2(jsonValue);
    }
}
