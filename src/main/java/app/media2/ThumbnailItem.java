/*
 * Immutable value for one thumbnail holding its media file path, the index reported when it is
 * tapped, and whether it is selected. Equality, hashing and the text form all use these three
 * fields, which lets list diffing notice a change to any of them.
 */
package app.media2;


import app.ui.conversation.ConversationScreensKt;
import java.util.Objects;

public final class ThumbnailItem {
    public final String filePath;
    public final int index;
    public final boolean isSelected;

    public ThumbnailItem(int index, String filePath, boolean isSelected) {
        this.isSelected = isSelected;
        this.filePath = filePath;
        this.index = index;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThumbnailItem)) {
            return false;
        }
        ThumbnailItem mediaThumbnailUIO = (ThumbnailItem) obj;
        if (this.isSelected != mediaThumbnailUIO.isSelected) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.filePath, mediaThumbnailUIO.filePath)) {
            return false;
        }
        return this.index == mediaThumbnailUIO.index;
    }

    public final int hashCode() {
        // Example: isSelected true, filePath null, index 2 gives (1231 * 31 + 0) * 31 + 2 =
        // 1182993; a null path hashes to 0.
        return (((this.isSelected ? 1231 : 1237) * 31) + Objects.hashCode(this.filePath)) * 31
                + this.index;
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("MediaThumbnailUIO(isSelected=");
        sb2.append(this.isSelected);
        sb2.append(", filePath=");
        sb2.append(this.filePath);
        sb2.append(", index=");
        return sb2.append(this.index).append(")").toString();
    }
}
