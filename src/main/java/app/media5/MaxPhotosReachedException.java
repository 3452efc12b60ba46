/*
 * Thrown as a Throwable to report that the photo limit was reached, and carries that limit, which
 * is fixed at 8.
 */
package app.media5;

import app.helpers.StringJoins;

public final class MaxPhotosReachedException extends Throwable {
    public final int maxSize;

    public MaxPhotosReachedException() {
        // The only constructor, so every instance holds 8.
        maxSize = 8;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MaxPhotosReachedException)) {
            return false;
        }
        MaxPhotosReachedException target = (MaxPhotosReachedException) other;
        // Only maxSize is compared, so any two instances are equal, and hashCode gives 8 for all
        // of them.
        return maxSize == target.maxSize;
    }

    @Override
    public final int hashCode() {
        return maxSize;
    }

    @Override
    public final String toString() {
        // Builds the text from the fixed prefix, then maxSize, then a closing parenthesis.
        return StringJoins.appendIntAndString(new StringBuilder("MaxPhotosReachedException(maxSize="), maxSize, ")");
    }

}
