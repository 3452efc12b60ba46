/*
 * Upload event that holds two raw lists, file names and new media, compared field by field.
 */
package app.conversations.events;

import app.ui.conversation.ConversationScreensKt;

import java.util.List;

public final /* data */ class UploadSuccess extends UploadEvent {

    public final List fileNames;

    public final List newMedia;

    /**
     * Neither list is checked, but hashCode dereferences both, so both must be non-null.
     */
    public UploadSuccess(List fileNames, List newMedia) {
        super();
        this.fileNames = fileNames;
        this.newMedia = newMedia;
    }

    @Override
    public String toString() {
        return "UploadSuccess(fileNames=" + this.fileNames + ", newMedia=" + this.newMedia + ")";
    }

    @Override
    public int hashCode() {
        // fileNames.hashCode() * 31 + newMedia.hashCode(); for example, two empty lists give 1 *
        // 31 + 1 = 32, since an empty List hashes to 1.
        return (this.fileNames.hashCode() * 31) + this.newMedia.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UploadSuccess)) {
            return false;
        }
        UploadSuccess uploadSuccess = (UploadSuccess) other;
        return ConversationScreensKt.areEqual(this.fileNames, uploadSuccess.fileNames) && ConversationScreensKt.areEqual(this.newMedia, uploadSuccess.newMedia);
    }
}
