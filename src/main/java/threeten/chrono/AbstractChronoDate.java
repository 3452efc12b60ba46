/*
 * Base for ISO-only dates that a subclass describes by its epoch day. Temporal queries answer ISO
 * chronology, day precision and a LocalDate rebuilt from toEpochDay, while time, zone and offset
 * queries answer null. Any other query goes to the superclass.
 */
package threeten.chrono;

import app.temporal.AbstractTemporalAccessor;

import org.threeten.bp.temporal.TemporalAdjuster;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.TemporalQuery;

import org.threeten.bp.LocalDate;

public abstract class AbstractChronoDate extends AbstractTemporalAccessor implements TemporalAdjuster, Comparable {
    @Override
    public abstract boolean isSupported(TemporalField temporalField);

    public abstract long toEpochDay();

    @Override
    public Object query(TemporalQuery temporalQuery) {
        if (temporalQuery == TemporalQueries.chronology()) {
            return IsoChronology.INSTANCE;
        }
        if (temporalQuery == TemporalQueries.precision()) {
            return ChronoUnit.DAYS;
        }
        if (temporalQuery == TemporalQueries.localDate()) {
            // Example: an epoch day of 0 yields 1970-01-01.
            return LocalDate.ofEpochDay(toEpochDay());
        }
        if (temporalQuery != TemporalQueries.localTime() && temporalQuery != TemporalQueries.zone() && temporalQuery != TemporalQueries.zoneId()) {
            if (temporalQuery != TemporalQueries.offset()) {
                return super.query(temporalQuery);
            }
        }
        // A date has no time of day, zone or offset, so these four queries answer null rather than
        // throwing.
        return null;
    }
}
