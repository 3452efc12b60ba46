/*
 * Carries an optional error message as a ViewState. A null message is allowed and hashes to 0. Two
 * errors are equal when their messages match under areEqual.
 */
package app.search.photos;

import app.ui.conversation.ConversationScreensKt;
import app.consent.state.ViewState;

public final class SearchPhotoError extends ViewState {
    public final String message;

    public SearchPhotoError(String message) {
        this.message = message;
    }

    public String toString() {
        return new StringBuilder("SearchPhotoError(message=").append(this.message).append(")").toString();
    }

    public int hashCode() {
        String message = this.message;
        if (message == null) {
            return 0;
        }
        return message.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchPhotoError)) {
            return false;
        }
        return ConversationScreensKt.areEqual(this.message, ((SearchPhotoError) obj).message);
    }
}
