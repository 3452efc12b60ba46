/*
 * Represents a width:height ratio and hands out one shared instance per reduced pair through of,
 * which parse also uses. Equality, ordering and hashing all go through the float ratio, not the
 * stored integers.
 */
package app.geometry;

import java.util.HashMap;

public final class AspectRatio implements Comparable {
    /**
     * Keyed by the reduced "w:h" string and shared by every caller of of and parse.
     */
    public static final HashMap cache = new HashMap(16);
    public final int width;
    public final int height;

    public AspectRatio(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // Reduces width:height by their greatest common divisor and returns the cached instance.
    public static AspectRatio of(int width2, int height2) {
        // Euclid's algorithm: for 1920 and 1080 the remainders run 840, 240, 120, 0, leaving gcd
        // 120 and giving 16:9. With height 0 the loop never runs, so gcd is the width.
        int gcd = width2;
        int rem;
        for (int divisor = height2; divisor != 0; divisor = rem) {
            rem = gcd % divisor;
            gcd = divisor;
        }
        // Skipped when gcd is 0 or negative: two zero inputs give gcd 0, and two negative inputs
        // can leave a negative gcd, so such pairs stay unreduced.
        if (gcd > 0) {
            width2 /= gcd;
        }
        if (gcd > 0) {
            height2 /= gcd;
        }
        String cacheKey = width2 + ":" + height2;
        AspectRatio aspectRatio = (AspectRatio) cache.get(cacheKey);
        if (aspectRatio == null) {
            aspectRatio = new AspectRatio(width2, height2);
            cache.put(cacheKey, aspectRatio);
        }
        return aspectRatio;
    }

    public static AspectRatio parse(String s) {
        String[] parts = s.split(":");
        // split drops trailing empty strings, so "16:" yields one part and is rejected here;
        // non-numeric parts fail in parseInt with the same exception type.
        if (parts.length != 2) {
            throw new NumberFormatException("Illegal AspectRatio string. Must be x:y");
        }
        return of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
    }

    public float getRatio() {
        return ((float) this.width) / ((float) this.height);
    }

    @Override // java.lang.Comparable
    public int compareTo(Object o) {
        return Float.compare(getRatio(), ((AspectRatio) o).getRatio());
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        AspectRatio other;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Compares float ratios, so 2:1 and 4:2 built directly by the constructor are equal.
        if ((obj instanceof AspectRatio) && getRatio() == ((other = (AspectRatio) obj).getRatio())) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Float.floatToIntBits(getRatio());
    }

    @Override // java.lang.Object
    public String toString() {
        return this.width + ":" + this.height;
    }
}
