/*
 * Immutable value for one gallery image: its file path, whether the user has selected it, and a
 * duration that may be null. Equality and hashing cover all three fields. A selection change
 * builds a new instance through withSelected instead of mutating one, so list diffing can see the
 * change.
 */
package app.gallery;

import app.ui.conversation.ConversationScreensKt;

public final class AvailableImage {
    public final String path;
    public final boolean isSelected;
    public final Long duration;

    public AvailableImage(String path, boolean isSelected, Long duration) {
        ConversationScreensKt.checkParameterNotNull(path, "path");
        this.path = path;
        this.isSelected = isSelected;
        this.duration = duration;
    }

    /**
     * Copies path and duration from the given image and sets only the selection flag, so toggling
     * a tile gives an object that differs in equals but keeps the same path.
     */
    public static AvailableImage withSelected(AvailableImage availableImage, boolean isSelected) {
        String path = availableImage.path;
        Long duration = availableImage.duration;
        ConversationScreensKt.checkParameterNotNull(path, "path");
        return new AvailableImage(path, isSelected, duration);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AvailableImage)) {
            return false;
        }
        AvailableImage other = (AvailableImage) object;
        if (!ConversationScreensKt.areEqual(this.path, other.path)) {
            return false;
        }
        if (this.isSelected != other.isSelected) {
            return false;
        }
        return ConversationScreensKt.areEqual(this.duration, other.duration);
    }

    @Override
    public final int hashCode() {
        int pathHash = this.path.hashCode();
        Long duration = this.duration;
        // Combines the fields with the 31 multiplier; 1231 and 1237 are the values
        // Boolean.hashCode gives for true and false, and a null duration adds 0.
        return (pathHash * 31 + (this.isSelected ? 1231 : 1237)) * 31 + (duration == null ? 0 : duration.hashCode());
    }

    @Override
    public final String toString() {
        return "AvailableImage(path=" + this.path + ", isSelected=" + this.isSelected + ", duration=" + this.duration + ")";
    }
}
