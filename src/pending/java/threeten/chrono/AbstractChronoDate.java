package threeten.chrono;

import app.temporal.AbstractTemporalAccessor;

import temporal.ChronoTemporal;
import temporal.ChronoUnit;
import temporal.TemporalField;
import temporal.TemporalQueries;
import temporal.TemporalQuery;

import timeutil.LocalDate;

/**
 * Date-only accessor: it always reports the ISO chronology and day precision, and it gives no
 * time, zone or offset.
 */
public abstract class AbstractChronoDate extends AbstractTemporalAccessor implements ChronoTemporal, Comparable {
    @Override
    public abstract boolean isSupported(TemporalField temporalField);

    public abstract long toEpochDay();

    @Override
    public Object query(TemporalQuery temporalQuery) {
        if (temporalQuery == TemporalQueries.CHRONOLOGY) {
            return IsoChronology.INSTANCE;
        }
        if (temporalQuery == TemporalQueries.PRECISION) {
            return ChronoUnit.DAYS;
        }
        if (temporalQuery == TemporalQueries.LOCAL_DATE) {
            // Rebuilt from the epoch day, so every subclass reaches LocalDate only through
            // toEpochDay.
            return LocalDate.ofEpochDay(toEpochDay());
        }
        // Time, zone, zone id and offset queries return null because a date holds none of them;
        // all other queries go to the superclass.
        if (temporalQuery != TemporalQueries.LOCAL_TIME && temporalQuery != TemporalQueries.ZONE && temporalQuery != TemporalQueries.ZONE_ID) {
            if (temporalQuery != TemporalQueries.OFFSET) {
                return super.query(temporalQuery);
            }
        }
        return null;
    }
}
