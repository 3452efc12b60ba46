package app.temporal;

import A.h_2;

import Rf.l_2;
import Rf.n_2;
import Rf.o_2;
import Rf.p_2;
import Rf.r_2;

import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

public abstract class TemporalAccessorBase implements l_2 {
    @Override
    public Object g(p_2 query) {
        // These three queries return null here. Every other query is delegated to the query
        // itself.
        if (query == o_2.a || query == o_2.b || query == o_2.c)
            return null;
        return query.b(this);
    }

    @Override
    public r_2 h(n_2 field) {
        // For an Rf.a_2 field, the range is given only when k accepts the field; otherwise
        // UnsupportedTemporalTypeException is thrown.
        if (field instanceof Rf.a_2) {
            if (k(field))
                return field.f();
            throw new UnsupportedTemporalTypeException(h_2.t("Unsupported field: ", field));
        }
        return field.g(this);
    }

    @Override
    public int j(n_2 field) {
        // The value from b is checked through the range from h, so an unsupported field throws
        // here as well.
        return h(field).a(b(field), field);
    }
}
