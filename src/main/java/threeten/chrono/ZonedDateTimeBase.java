/*
 * Ordering, field access and queries for a ZonedDateTime. Every method casts this to
 * ZonedDateTime, so each instance must be one. compareTo orders by instant, then breaks ties by
 * local date-time and then zone id. get and query answer from the offset, the zone and the local
 * date-time, and toEpochSecond derives the instant from the local date-time and the offset.
 */
package threeten.chrono;

import app.temporal.AbstractTemporalAccessor;


import org.threeten.bp.jdk8.Jdk8Methods;

import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.TemporalQuery;

import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZonedDateTime;

public abstract class ZonedDateTimeBase extends AbstractTemporalAccessor implements Comparable {
    @Override
    public final int compareTo(Object other) {
        ZonedDateTime thisZdt = (ZonedDateTime) (Object) this;
        ZonedDateTime otherZdt = (ZonedDateTime) other;
        long thisEpochSec = thisZdt.toEpochSecond();
        long otherEpochSec = otherZdt.toEpochSecond();
        // Instant order comes first: epoch seconds, then nanos. The nano difference fits in an int
        // because each value lies between 0 and 999,999,999.
        int cmp = Jdk8Methods.compareLongs(thisEpochSec, otherEpochSec);
        if (cmp == 0) {
            int thisNano = thisZdt.toLocalTime().getNano();
            int otherNano = otherZdt.toLocalTime().getNano();
            cmp = thisNano - otherNano;
            if (cmp == 0) {
                // Example: 10:00+01:00 and 09:00Z are the same instant, so they tie above, and the
                // later local time 10:00 sorts after.
                cmp = thisZdt.toLocalDateTime().compareTo(otherZdt.toLocalDateTime());
                if (cmp == 0) {
                    // Date-times with the same instant and local time but different zones sort by
                    // zone id string.
                    cmp = thisZdt.getZone().getId().compareTo(otherZdt.getZone().getId());
                    if (cmp == 0) {
                        thisZdt.toLocalDate().getClass();
                        IsoChronology thisChrono = IsoChronology.INSTANCE;
                        otherZdt.toLocalDate().getClass();
                        thisChrono.getClass();
                        // Both sides are ISO, so chronology never breaks a tie and the result
                        // stays 0.
                        cmp = 0;
                    }
                }
            }
        }
        return cmp;
    }

    @Override
    public int get(TemporalField field) {
        if (field instanceof ChronoField) {
            ZonedDateTime zdt = (ZonedDateTime) (Object) this;
            switch (((ChronoField) field)) {
                case INSTANT_SECONDS:
                    // Epoch seconds can exceed the int range, so get refuses this field outright.
                    throw new UnsupportedTemporalTypeException("Field too large for an int: " + field);
                case OFFSET_SECONDS:
                    return zdt.getOffset().getTotalSeconds();
                default:
                    // Other ChronoFields, date and time alike, are read from the local date-time.
                    return zdt.toLocalDateTime().get(field);
            }
        }
        return super.get(field);
    }

    @Override
    public Object query(TemporalQuery query) {
        ZonedDateTime zdt = (ZonedDateTime) (Object) this;
        // zoneId and zone both fall through to return the zone itself.
        if (query != TemporalQueries.zoneId()) {
            if (query != TemporalQueries.zone()) {
                if (query == TemporalQueries.chronology()) {
                    zdt.toLocalDate().getClass();
                    return IsoChronology.INSTANCE;
                } else if (query == TemporalQueries.precision()) {
                    return ChronoUnit.NANOS;
                } else {
                    if (query == TemporalQueries.offset()) {
                        return zdt.getOffset();
                    }
                    if (query == TemporalQueries.localDate()) {
                        long epochDay = zdt.toLocalDate().toEpochDay();
                        return LocalDate.ofEpochDay(epochDay);
                    } else if (query == TemporalQueries.localTime()) {
                        return zdt.toLocalTime();
                    } else {
                        return super.query(query);
                    }
                }
            }
        }
        return zdt.getZone();
    }

    public final long toEpochSecond() {
        ZonedDateTime zdt = (ZonedDateTime) (Object) this;
        LocalDateTime chronoLocalDateTime = zdt.toLocalDateTime();
        // Same formula as for an offset date-time. Example: 1970-01-01T01:00+01:00 gives 0 + 3600
        // - 3600 = 0.
        return (chronoLocalDateTime.toLocalDate().toEpochDay() * 86400) + ((long) chronoLocalDateTime.toLocalTime().toSecondOfDay()) + (-((long) zdt.getOffset().getTotalSeconds()));
    }
}
