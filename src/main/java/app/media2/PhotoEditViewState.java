/*
 * Immutable screen state with two flags, drawing and edited. copy builds a changed state, and
 * equality compares both flags.
 */
package app.media2;

import app.consent.state.ViewState;

public final class PhotoEditViewState extends ViewState {
    public final boolean drawing;
    public final boolean edited;

    public PhotoEditViewState(boolean drawing, boolean edited) {
        this.drawing = drawing;
        this.edited = edited;
    }

    /**
     * Each set bit in mask keeps the source's value instead of the passed one. Bit 1 keeps drawing
     * and bit 2 keeps edited. Example: copy(s, false, true, 1) keeps s.drawing and sets edited to
     * true. A mask of 3 gives a copy equal to s.
     */
    public static PhotoEditViewState copy(PhotoEditViewState photoEditViewState, boolean drawing, boolean edited, int mask) {
        if ((mask & 1) != 0) {
            drawing = photoEditViewState.drawing;
        }
        if ((mask & 2) != 0) {
            edited = photoEditViewState.edited;
        }
        // getClass makes a null source fail with NullPointerException even when mask is 0.
        photoEditViewState.getClass();
        return new PhotoEditViewState(drawing, edited);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoEditViewState)) {
            return false;
        }
        PhotoEditViewState photoEditViewState = (PhotoEditViewState) obj;
        return this.drawing == photoEditViewState.drawing && this.edited == photoEditViewState.edited;
    }

    @Override
    public final int hashCode() {
        // Computed as drawing's hash times 31 plus edited's hash. Example: drawing true and edited
        // false give 1231 * 31 + 1237 = 39398.
        return Boolean.hashCode(this.edited) + (Boolean.hashCode(this.drawing) * 31);
    }

    @Override
    public final String toString() {
        return "PhotoEditViewState(drawing=" + this.drawing + ", edited=" + this.edited + ")";
    }
}
