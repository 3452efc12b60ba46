/*
 * The single ISO chronology instance, kept unique across deserialization, with the ISO leap-year
 * rule.
 */
package threeten.chrono;

import java.io.Serializable;

public final class IsoChronology extends AbstractChronology implements Serializable {
    public static final IsoChronology INSTANCE = new IsoChronology();

    private Object readResolve() {
        return INSTANCE;
    }


    public static boolean isLeapYear(long year) {
        // Low two bits zero means divisible by 4. Then 1900 is not a leap year (divisible by 100,
        // not 400), but 2000 is.
        if ((3 & year) == 0) {
            return year % 100 != 0 || year % 400 == 0;
        }
        return false;
    }
}
