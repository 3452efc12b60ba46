/*
 * Holds one successful photo search as a ViewState: the query, the media list and whether more
 * pages exist. All three fields take part in equals and hashCode.
 */
package app.search.photos;

import app.ui.conversation.ConversationScreensKt;
import app.consent.state.ViewState;

import java.util.ArrayList;
import java.util.List;

import nz.co.dravonia.app.infrastructure.models.MediaModel;

public final class SearchPhotoSuccess extends ViewState {
    public final boolean hasMore;
    public final List<MediaModel> media;
    public final String query;

    public String toString() {
        StringBuilder builder = new StringBuilder("SearchPhotoSuccess(query=");
        builder.append(this.query);
        builder.append(", media=");
        builder.append(this.media);
        builder.append(", hasMore=");
        return builder.append(this.hasMore).append(")").toString();
    }

    public int hashCode() {
        // Computes (query*31 + media)*31, then adds 1231 or 1237 for hasMore. The media list is
        // dereferenced here, so an instance must be built with a non-null list.
        int hashCode = ((this.query.hashCode() * 31) + this.media.hashCode()) * 31;
        return hashCode + (this.hasMore ? 1231 : 1237);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchPhotoSuccess)) {
            return false;
        }
        SearchPhotoSuccess other = (SearchPhotoSuccess) obj;
        if (!ConversationScreensKt.areEqual(this.query, other.query) || !ConversationScreensKt.areEqual(this.media, other.media) || this.hasMore != other.hasMore) {
            return false;
        }
        return true;
    }

    /**
     * The list is stored as given, not copied. Later changes the caller makes to that list show up
     * in this state and change its hash.
     */
    public SearchPhotoSuccess(String query, ArrayList<MediaModel> media, boolean hasMore) {
        ConversationScreensKt.checkParameterNotNull(query, "query");
        this.query = query;
        this.media = media;
        this.hasMore = hasMore;
    }
}
