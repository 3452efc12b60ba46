/*
 * Upload event that holds a list of upload entities and is compared and hashed through that list.
 */
package app.conversations.events;

import app.ui.conversation.ConversationScreensKt;

import java.util.List;

public final /* data */ class SecureLibraryQueued extends UploadEvent {

    /**
     * A raw List, so the element type is not enforced at compile time; the reference is stored as
     * passed.
     */
    public final List uploadEntities;

    public SecureLibraryQueued(List uploadEntities) {
        // The one argument that is checked, which keeps hashCode from dereferencing null.
        ConversationScreensKt.checkParameterNotNull(uploadEntities, "uploadEntities");
        this.uploadEntities = uploadEntities;
    }

    @Override
    public String toString() {
        return "SecureLibraryQueued(uploadEntities=" + this.uploadEntities + ")";
    }

    @Override
    public int hashCode() {
        return this.uploadEntities.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SecureLibraryQueued)) {
            return false;
        }
        return ConversationScreensKt.areEqual(this.uploadEntities, ((SecureLibraryQueued) other).uploadEntities);
    }
}
