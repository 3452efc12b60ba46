/*
 * Base for a chronology that behaves as one ISO value. Any two instances compare as 0 and are
 * equal, the hash depends only on the class, and toString is "ISO". from picks a temporal's
 * chronology with ISO as the fallback, and addFieldValue records field values while rejecting
 * conflicting ones.
 */
package threeten.chrono;

import org.threeten.bp.jdk8.Jdk8Methods;

import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalQueries;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import org.threeten.bp.DateTimeException;

public abstract class AbstractChronology implements Comparable {
    static {
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        try {
            Locale.class.getMethod("getUnicodeLocaleType", String.class);
        } catch (Throwable e) {
        }
    }

    @Override
    public final int compareTo(Object other) {
        ((AbstractChronology) other).getClass();
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any AbstractChronology counts as equal, while a null obj fails instanceof and gives
        // false.
        if (obj instanceof AbstractChronology) {
            ((AbstractChronology) obj).getClass();
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 0x11c65 is "ISO".hashCode()
        return getClass().hashCode() ^ 0x11c65;
    }


    @Override
    public final String toString() {
        return "ISO";
    }

    public static AbstractChronology from(TemporalAccessor temporal) {
        Jdk8Methods.requireNonNull(temporal, "temporal");
        AbstractChronology obj = (AbstractChronology) (Object) temporal.query(TemporalQueries.chronology());
        // A temporal whose chronology query answers null is treated as ISO.
        return obj != null ? obj : IsoChronology.INSTANCE;
    }

    public static void addFieldValue(HashMap fieldValues, ChronoField field, long value) {
        Long old = (Long) fieldValues.get(field);
        // Example: a map holding 5 for a field accepts 5 again and keeps one entry, but adding 6
        // throws DateTimeException naming both values.
        if (old == null || old.longValue() == value) {
            fieldValues.put(field, value);
            return;
        }
        throw new DateTimeException("Invalid state, field: " + field + " " + old + " conflicts with " + field + " " + value);
    }
}
