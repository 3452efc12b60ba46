/*
 * Image load state holding the drawable from a successful load. Equality delegates to
 * ConversationScreensKt.areEqual on the two drawables, and hashCode and toString are derived from
 * the same drawable.
 */
package app.imageload;

import android.graphics.drawable.Drawable;

import app.common.ImageLoadState;
import app.ui.conversation.ConversationScreensKt;

final public class SuccessState extends ImageLoadState {
    final public Drawable drawable;

    public SuccessState(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SuccessState)) {
            return false;
        } else {
            SuccessState that = (SuccessState)other;
            if (!ConversationScreensKt.areEqual(this.drawable, that.drawable)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        Drawable drawable = this.drawable;
        // A null drawable hashes to 0 instead of throwing, so successes without a drawable all
        // share that hash.
        return drawable != null ? drawable.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "Success(drawable=" + this.drawable + ")";
    }
}
