/*
 * Bindable state for one media item: its model plus expanded, loading, selected and visible flags,
 * on a BaseObservable.
 */
package app.media3;

import nz.co.dravonia.app.infrastructure.models.MediaModel;

public final class MediaItemState extends androidx.databinding.BaseObservable {
    public MediaModel media;
    public boolean isExpanded;
    public boolean isLoading;
    public boolean isSelected;
    public boolean isVisible;
}
