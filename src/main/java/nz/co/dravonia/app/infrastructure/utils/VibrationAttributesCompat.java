/*
 * Holds a delay and a timeout in milliseconds, both 1000 by default, with DEFAULT a shared
 * instance built at class load.
 */
package nz.co.dravonia.app.infrastructure.utils;

public final class VibrationAttributesCompat {
    public static final VibrationAttributesCompat DEFAULT;
    public long delayMs = 1000;

    /**
     * Every instance of this class equals every other and shares hash 1237, whatever its delayMs
     * and timeoutMs; toString prints fixed text.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VibrationAttributesCompat)) {
            return false;
        }
        ((VibrationAttributesCompat) obj).getClass();
        return true;
    }

    public final int hashCode() {
        return 1237;
    }

    public final String toString() {
        return "VibrationAttributes(oneShot=" + false + ")";
    }

    static {
        VibrationAttributesCompat vibrationAttributesCompat = new VibrationAttributesCompat();
        vibrationAttributesCompat.timeoutMs = 1000;
        vibrationAttributesCompat.delayMs = 1000;
        DEFAULT = vibrationAttributesCompat;
    }

    public long timeoutMs = 1000;
}
