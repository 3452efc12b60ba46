package threeten.chrono;

import app.temporal.AbstractTemporalAccessor;

import preconditions.ComposeErrorHelper;

import temporal.ChronoTemporal;
import temporal.ChronoUnit;
import temporal.TemporalQueries;
import temporal.TemporalQuery;

import timeutil.Instant;
import timeutil.LocalDate;
import timeutil.PinnedInfo;
import timeutil.ZoneOffset;

/**
 * Every instance must be a PinnedInfo, because each method below casts this to it without a check.
 */
public abstract class ChronoOffsetDateTimeBase extends AbstractTemporalAccessor implements ChronoTemporal, Comparable {
    @Override
    public Object query(TemporalQuery temporalQuery) {
        if (temporalQuery == TemporalQueries.CHRONOLOGY) {
            ((PinnedInfo) this).date.getClass();
            return IsoChronology.INSTANCE;
        } else if (temporalQuery == TemporalQueries.PRECISION) {
            return ChronoUnit.NANOS;
        } else {
            if (temporalQuery == TemporalQueries.LOCAL_DATE) {
                return LocalDate.ofEpochDay(((PinnedInfo) this).date.toEpochDay());
            } else if (temporalQuery == TemporalQueries.LOCAL_TIME) {
                return ((PinnedInfo) this).time;
            } else {
                // Zone, zone id and offset queries return null, since no offset is stored here and
                // one must be passed to toEpochSecond.
                if (temporalQuery != TemporalQueries.ZONE) {
                    if (temporalQuery != TemporalQueries.ZONE_ID) {
                        if (temporalQuery != TemporalQueries.OFFSET) {
                            return super.query(temporalQuery);
                        }
                    }
                }
                return null;
            }
        }
    }

    public final long toEpochSecond(ZoneOffset zoneOffset) {
        ComposeErrorHelper.checkNotNull(zoneOffset, "offset");
        PinnedInfo pinnedInfo = (PinnedInfo) this;
        // Example: epoch day 1, time 01:00:00 and offset +02:00 give 86400 + 3600 - 7200 = 82800.
        return (pinnedInfo.date.toEpochDay() * 86400) + ((long) pinnedInfo.time.toSecondOfDay()) + (-((long) zoneOffset.totalSeconds));
    }

    public final Instant toInstant(ZoneOffset zoneOffset) {
        PinnedInfo pinnedInfo = (PinnedInfo) this;
        // The nano-of-second comes from time unchanged, because the offset only shifts whole
        // seconds.
        return Instant.ofEpochSecond(toEpochSecond(zoneOffset), pinnedInfo.time.nano);
    }
}
