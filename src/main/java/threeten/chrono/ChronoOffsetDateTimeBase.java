/*
 * Answers temporal queries and epoch conversions for a date-time with no zone of its own. Queries
 * report ISO, nanosecond precision and the local date and time, while zone and offset queries
 * answer null. toEpochSecond converts using an offset the caller supplies, and toInstant adds the
 * nano-of-second to that result.
 */
package threeten.chrono;

import app.temporal.AbstractTemporalAccessor;

import org.threeten.bp.jdk8.Jdk8Methods;

import org.threeten.bp.temporal.TemporalAdjuster;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.TemporalQuery;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;

/**
 * Every instance must be a LocalDateTime, because each method below casts this to it without a check.
 */
public abstract class ChronoOffsetDateTimeBase extends AbstractTemporalAccessor implements TemporalAdjuster, Comparable {
    @Override
    public Object query(TemporalQuery temporalQuery) {
        if (temporalQuery == TemporalQueries.chronology()) {
            ((LocalDateTime) (Object) this).toLocalDate().getClass();
            return IsoChronology.INSTANCE;
        } else if (temporalQuery == TemporalQueries.precision()) {
            return ChronoUnit.NANOS;
        } else {
            if (temporalQuery == TemporalQueries.localDate()) {
                return LocalDate.ofEpochDay(((LocalDateTime) (Object) this).toLocalDate().toEpochDay());
            } else if (temporalQuery == TemporalQueries.localTime()) {
                return ((LocalDateTime) (Object) this).toLocalTime();
            } else {
                if (temporalQuery != TemporalQueries.zone()) {
                    if (temporalQuery != TemporalQueries.zoneId()) {
                        if (temporalQuery != TemporalQueries.offset()) {
                            return super.query(temporalQuery);
                        }
                    }
                }
                // With no zone or offset held, the zone, zoneId and offset queries all answer
                // null.
                return null;
            }
        }
    }

    public final long toEpochSecond(ZoneOffset zoneOffset) {
        Jdk8Methods.requireNonNull(zoneOffset, "offset");
        LocalDateTime pinnedInfo = (LocalDateTime) (Object) this;
        // Days since the epoch times 86400, plus seconds of the day, minus the offset. Example:
        // 1970-01-02T00:00 with offset +01:00 gives 86400 + 0 - 3600 = 82800.
        return (pinnedInfo.toLocalDate().toEpochDay() * 86400) + ((long) pinnedInfo.toLocalTime().toSecondOfDay()) + (-((long) zoneOffset.getTotalSeconds()));
    }

    public final Instant toInstant(ZoneOffset zoneOffset) {
        LocalDateTime pinnedInfo = (LocalDateTime) (Object) this;
        // Whole seconds come from toEpochSecond, so the nanoseconds added here are only the
        // fraction within the second.
        return Instant.ofEpochSecond(toEpochSecond(zoneOffset), pinnedInfo.toLocalTime().getNano());
    }
}
