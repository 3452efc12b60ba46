/*
 * Image load state holding a float progress value, compared by value. Equality uses Float.compare
 * and the hash uses the float's bit pattern, so equal states always hash alike.
 */
package app.imageload;

import app.common.ImageLoadState;

/**
 * A [LoadingState] represents an image state that simply contains a
 * number representing the progress of the loading.
 */
public final class LoadingState extends ImageLoadState {
    final public float progress;

    public LoadingState(float progress) {
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoadingState)) {
            return false;
        } else {
            LoadingState that = (LoadingState)other;
            // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, which
            // matches floatToIntBits in hashCode where == would not.
            if (Float.compare(this.progress, that.progress) != 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.progress);
    }

    @Override
    public final String toString() {
        return "Loading(progress=" + this.progress + ")";
    }
}
