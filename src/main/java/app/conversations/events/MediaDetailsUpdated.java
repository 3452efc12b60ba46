/*
 * Upload event that pairs a media id with its MediaDetailsModel, as an immutable value with
 * field-wise equality.
 */
package app.conversations.events;

import app.ui.conversation.ConversationScreensKt;

import nz.co.dravonia.app.infrastructure.models.MediaDetailsModel;

public final /* data */ class MediaDetailsUpdated extends UploadEvent {

    /**
     * Nullable: the constructor does not check it, and hashCode counts null as 0.
     */
    public final String mediaId;

    public final MediaDetailsModel mediaDetails;

    public MediaDetailsUpdated(String mediaId, MediaDetailsModel mediaDetails) {
        // Only mediaDetails is checked, since it is the one field that hashCode dereferences
        // without a guard.
        ConversationScreensKt.checkParameterNotNull(mediaDetails, "mediaDetails");
        this.mediaId = mediaId;
        this.mediaDetails = mediaDetails;
    }

    @Override
    public String toString() {
        return "MediaDetailsUpdated(mediaId=" + this.mediaId + ", mediaDetails=" + this.mediaDetails + ")";
    }

    @Override
    public int hashCode() {
        // For example, a null mediaId leaves just mediaDetails.hashCode().
        return ((this.mediaId == null ? 0 : this.mediaId.hashCode()) * 31) + this.mediaDetails.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaDetailsUpdated)) {
            return false;
        }
        MediaDetailsUpdated mediaDetailsUpdated = (MediaDetailsUpdated) other;
        return ConversationScreensKt.areEqual(this.mediaId, mediaDetailsUpdated.mediaId) && ConversationScreensKt.areEqual(this.mediaDetails, mediaDetailsUpdated.mediaDetails);
    }
}
