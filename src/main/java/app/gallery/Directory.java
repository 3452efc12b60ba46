/*
 * Immutable value grouping a folder path, a display name that may be null, and the images in that
 * folder, with equality and hashing over all three. DirectoryAdapter shows one tile per Directory,
 * and GalleryViewModel.selectDirectory passes its images list on to the photo grid.
 */
package app.gallery;

import app.ui.conversation.ConversationScreensKt;

import java.util.List;
import java.util.Objects;

public final class Directory {
    public final String path;
    public final String name;
    public final List images;

    public Directory(String path, String name, List images) {
        ConversationScreensKt.checkParameterNotNull(path, "path");
        this.path = path;
        this.name = name;
        this.images = images;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Directory)) {
            return false;
        }
        Directory other = (Directory) object;
        if (!ConversationScreensKt.areEqual(this.path, other.path)) {
            return false;
        }
        if (!ConversationScreensKt.areEqual(this.name, other.name)) {
            return false;
        }
        return ConversationScreensKt.areEqual(this.images, other.images);
    }

    @Override
    public final int hashCode() {
        // A null name contributes 0 through Objects.hashCode; path and images are hashed directly.
        return ((this.path.hashCode() * 31) + Objects.hashCode(this.name)) * 31 + this.images.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Directory(path=").append(this.path).append(", name=").append(this.name).append(", images=");
        return stringBuilder.append(this.images).append(")").toString();
    }
}
