/*
 * A temporal query whose result type depends on the kind fixed when it is built: a LocalDateTime,
 * a YearMonth, a region zone, or a LocalTime.
 */
package app.ui.dialog;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;
import org.threeten.bp.YearMonth;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.TemporalQuery;

public final class TimeQueryAdapter implements TemporalQuery<Object> {
    public final int kind;

    public TimeQueryAdapter(int i) {
        this.kind = i;
    }

    @Override
    public final Object queryFrom(TemporalAccessor temporalAccessor) {
        int i = this.kind;
        switch (i) {
            case 18:
                // These from calls throw, rather than return null, when the accessor lacks the
                // fields they need.
                return LocalDateTime.from(temporalAccessor);
            case 19:
                return YearMonth.from(temporalAccessor);
            case 20:
                ZoneId result = temporalAccessor.query(TemporalQueries.zoneId());
                // Both null and results of type ZoneOffset come back as null.
                if (result == null || (result instanceof ZoneOffset)) {
                    return null;
                }
                return result;
            default:
                // Any other kind builds a time from nano-of-day when the accessor has it, or
                // returns null. For example, 3,600,000,000,000 gives 01:00.
                ChronoField nanoOfDay = ChronoField.NANO_OF_DAY;
                if (temporalAccessor.isSupported(nanoOfDay)) {
                    return LocalTime.ofNanoOfDay(temporalAccessor.getLong(nanoOfDay));
                }
                return null;
        }
    }
}
