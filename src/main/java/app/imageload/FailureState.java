/*
 * Image load state holding the drawable to show after a failed load. Two failures are equal when
 * ConversationScreensKt.areEqual judges their drawables equal, and hashCode and toString are
 * derived from that same drawable.
 */
package app.imageload;

import android.graphics.drawable.Drawable;

import app.common.ImageLoadState;
import app.ui.conversation.ConversationScreensKt;

public final class FailureState extends ImageLoadState {
    final public Drawable errorDrawable;

    public FailureState(Drawable errorDrawable) {
        this.errorDrawable = errorDrawable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FailureState)) {
            return false;
        } else {
            FailureState that = (FailureState)other;
            if (!ConversationScreensKt.areEqual(this.errorDrawable, that.errorDrawable)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        Drawable drawable = this.errorDrawable;
        // A null error drawable hashes to 0 rather than throwing, so every failure without a
        // drawable gets the same hash.
        return drawable != null ? drawable.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "Failure(errorDrawable=" + this.errorDrawable + ")";
    }
}
