/*
 * Upload event that lists file paths, with equality and hashing on that list.
 */
package app.conversations.events;

import app.ui.conversation.ConversationScreensKt;

import java.util.List;

public final /* data */ class UploadFail extends UploadEvent {

    public final List filePaths;

    /**
     * A raw List stored without a null check; hashCode calls filePaths.hashCode(), so a null list
     * throws there.
     */
    public UploadFail(List filePaths) {
        super();
        this.filePaths = filePaths;
    }

    @Override
    public String toString() {
        return "UploadFail(filePaths=" + this.filePaths + ")";
    }

    @Override
    public int hashCode() {
        return this.filePaths.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UploadFail)) {
            return false;
        }
        return ConversationScreensKt.areEqual(this.filePaths, ((UploadFail) other).filePaths);
    }
}
