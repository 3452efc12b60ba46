/*
 * Effect carrying the position of a deleted media item, with equality decided by position alone.
 */
package app.media2;

import app.effects.ViewEffect;

public final class MediaDeleted extends ViewEffect {
    public final int position;

    public MediaDeleted(int position) {
        this.position = position;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaDeleted)) {
            return false;
        }
        return this.position == ((MediaDeleted) obj).position;
    }

    @Override
    public final int hashCode() {
        // The hash is the position itself; for example, position 3 hashes to 3.
        return this.position;
    }

    @Override
    public final String toString() {
        return new StringBuilder("MediaDeleted(position=").append(this.position).append(")").toString();
    }
}
