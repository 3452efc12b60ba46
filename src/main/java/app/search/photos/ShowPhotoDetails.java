/*
 * An event asking to open one photo together with the full list it belongs to. Both values are
 * checked at construction, and both take part in equality and hashing.
 */
package app.search.photos;

import app.ui.conversation.ConversationScreensKt;
import java.util.List;

import app.consent.state.ForgotPasswordEvent;

import nz.co.dravonia.app.infrastructure.models.MediaModel;

public final class ShowPhotoDetails extends ForgotPasswordEvent {
    public final MediaModel media;
    public final List<MediaModel> photos;

    public String toString() {
        return "ShowPhotoDetails(media=" + this.media + ", photos=" + this.photos + ")";
    }

    public int hashCode() {
        // The hash is media*31 + photos, so choosing a different photo from the same list gives a
        // different hash.
        return this.photos.hashCode() + (this.media.hashCode() * 31);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowPhotoDetails)) {
            return false;
        }
        ShowPhotoDetails other = (ShowPhotoDetails) obj;
        // Compares the selected photo first and the list second. Both must match.
        if (!ConversationScreensKt.areEqual(this.media, other.media) || !ConversationScreensKt.areEqual(this.photos, other.photos)) {
            return false;
        }
        return true;
    }

    public ShowPhotoDetails(MediaModel mediaModel, List<MediaModel> list) {
        ConversationScreensKt.checkParameterNotNull(mediaModel, "media");
        ConversationScreensKt.checkParameterNotNull(list, "photos");
        this.media = mediaModel;
        this.photos = list;
    }
}
