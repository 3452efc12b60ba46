/*
 * Input for PhotoPreviewContract with value equality, holding the selected media, the list to page
 * through, the starting page and where navigation came from.
 */
package app.mediapreview;

import app.ui.conversation.ConversationScreensKt;
import java.util.ArrayList;
import java.util.List;

import navigation.EntryPoint;

import nz.co.dravonia.app.infrastructure.models.MediaModel;

public final class PhotoPreviewParam {
    public final MediaModel media;
    public final List medias;
    public final int pageNumber;
    public final EntryPoint navigationSource;

    /**
     * media and medias may be null, but a null navigationSource is rejected here.
     */
    public PhotoPreviewParam(MediaModel mediaModel, ArrayList arrayList, int i, EntryPoint navigationSource) {
        ConversationScreensKt.checkParameterNotNull(navigationSource, "navigationSource");
        this.media = mediaModel;
        this.medias = arrayList;
        this.pageNumber = i;
        this.navigationSource = navigationSource;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoPreviewParam)) {
            return false;
        }
        PhotoPreviewParam photoPreviewParam = (PhotoPreviewParam) obj;
        // navigationSource is compared by reference, so two params are equal only when they share
        // the same instance.
        return ConversationScreensKt.areEqual(this.media, photoPreviewParam.media) && ConversationScreensKt.areEqual(this.medias, photoPreviewParam.medias) && this.pageNumber == photoPreviewParam.pageNumber && this.navigationSource == photoPreviewParam.navigationSource;
    }

    /**
     * Example: null media, null medias and pageNumber 2 give ((0*31+0)*31+2)*31 = 62, plus
     * navigationSource's hash.
     */
    public final int hashCode() {
        MediaModel mediaModel = this.media;
        List medias = this.medias;
        return this.navigationSource.hashCode() + ((((((mediaModel == null ? 0 : mediaModel.hashCode()) * 31) + (medias == null ? 0 : medias.hashCode())) * 31) + this.pageNumber) * 31);
    }

    public final String toString() {
        return "PhotoPreviewParam(media=" + this.media + ", medias=" + this.medias + ", pageNumber=" + this.pageNumber + ", navigationSource=" + this.navigationSource + ")";
    }
}
