package threeten.chrono;

import app.temporal.AbstractTemporalAccessor;

import format.Hashing;

import preconditions.ComposeErrorHelper;

import temporal.ChronoField;
import temporal.ChronoUnit;
import temporal.TemporalField;
import temporal.TemporalQueries;
import temporal.TemporalQuery;

import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

import timeutil.LocalDate;
import timeutil.PinnedInfo;
import timeutil.ZonedDateTime;

public abstract class ZonedDateTimeBase extends AbstractTemporalAccessor implements Comparable {
    /**
     * Orders by instant, then by local date-time, then by zone id, so equal instants in different
     * zones still compare as unequal.
     */
    @Override
    public final int compareTo(Object other) {
        ZonedDateTime thisZdt = (ZonedDateTime) this;
        ZonedDateTime otherZdt = (ZonedDateTime) other;
        long thisEpochSec = thisZdt.toEpochSecond();
        long otherEpochSec = otherZdt.toEpochSecond();
        int cmp = ComposeErrorHelper.compareLongs(thisEpochSec, otherEpochSec);
        if (cmp == 0) {
            int thisNano = thisZdt.dateTime.time.nano;
            int otherNano = otherZdt.dateTime.time.nano;
            // With nano-of-second in 0 to 999,999,999, the difference always fits in an int.
            cmp = thisNano - otherNano;
            if (cmp == 0) {
                cmp = thisZdt.dateTime.compareTo(otherZdt.dateTime);
                if (cmp == 0) {
                    cmp = thisZdt.zone.getId().compareTo(otherZdt.zone.getId());
                    if (cmp == 0) {
                        // Both chronologies are ISO, so this step only null-checks the two dates
                        // and always yields 0.
                        thisZdt.dateTime.date.getClass();
                        IsoChronology thisChrono = IsoChronology.INSTANCE;
                        otherZdt.dateTime.date.getClass();
                        thisChrono.getClass();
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
            ZonedDateTime zdt = (ZonedDateTime) this;
            switch (((ChronoField) field)) {
                case INSTANT_SECONDS:
                    // Instant seconds can exceed the int range, so get always rejects that field.
                    throw new UnsupportedTemporalTypeException(Hashing.concat("Field too large for an int: ", field));
                case OFFSET_SECONDS:
                    return zdt.offset.totalSeconds;
                default:
                    // All other ChronoFields are read from the local date-time, unaffected by the
                    // offset.
                    return zdt.dateTime.get(field);
            }
        }
        return super.get(field);
    }

    @Override
    public Object query(TemporalQuery query) {
        ZonedDateTime zdt = (ZonedDateTime) this;
        // ZONE and ZONE_ID both answer with the zone, while OFFSET answers with the offset.
        if (query != TemporalQueries.ZONE_ID) {
            if (query != TemporalQueries.ZONE) {
                if (query == TemporalQueries.CHRONOLOGY) {
                    zdt.dateTime.date.getClass();
                    return IsoChronology.INSTANCE;
                } else if (query == TemporalQueries.PRECISION) {
                    return ChronoUnit.NANOS;
                } else {
                    if (query == TemporalQueries.OFFSET) {
                        return zdt.offset;
                    }
                    if (query == TemporalQueries.LOCAL_DATE) {
                        long epochDay = zdt.dateTime.date.toEpochDay();
                        return LocalDate.ofEpochDay(epochDay);
                    } else if (query == TemporalQueries.LOCAL_TIME) {
                        return zdt.dateTime.time;
                    } else {
                        return super.query(query);
                    }
                }
            }
        }
        return zdt.zone;
    }

    public final long toEpochSecond() {
        ZonedDateTime zdt = (ZonedDateTime) this;
        PinnedInfo chronoLocalDateTime = zdt.dateTime;
        // Local seconds minus the offset. Example: epoch day 0, 12:00 and offset +01:00 give 0 +
        // 43200 - 3600 = 39600.
        return (chronoLocalDateTime.date.toEpochDay() * 86400) + ((long) chronoLocalDateTime.time.toSecondOfDay()) + (-((long) zdt.offset.totalSeconds));
    }
}
