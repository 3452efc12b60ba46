/*
 * Turns three Boolean flags into view visibility for an image viewer screen. Each setter stores
 * its flag, sets one dirty bit (banner 0x1, subtitle 0x2, badge 0x4), notifies observers and
 * requests a rebind, while invalidateAll() sets 0x8. executeBindings() takes and clears the bits
 * under the lock and re-reads each flag only when its own bit or 0x8 is set. The banner shows or
 * hides container, the subtitle does the same for caption, and the badge hides bottomPanel.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class ImageViewerContentBinding extends ImageViewerBinding {


    /**
     * Maps seven view ids to slots 4 through 10 of the 11-slot array mapBindings fills. The lower
     * slots are found by binding tags.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Starts at -1. The constructor's invalidateAll() narrows it to 0x8, which all three masks
     * (0x9, 0xa, 0xc) include.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdIndex.put(2131363110, 4);
        viewIdIndex.put(2131362843, 5);
        viewIdIndex.put(2131363106, 6);
        viewIdIndex.put(2131362321, 7);
        viewIdIndex.put(2131363563, 8);
        viewIdIndex.put(2131362280, 9);
        viewIdIndex.put(2131362447, 10);
    }

    public ImageViewerContentBinding(final View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, ImageViewerContentBinding.viewIdIndex));
    }

    private ImageViewerContentBinding(final View view, final Object[] bindings) {
        // Slot 2 becomes container, slot 3 becomes caption and slot 1 becomes bottomPanel, the
        // three views executeBindings() writes.
        super(
                null,
                view,
                (TextView) bindings[9],
                (LinearLayout) bindings[2],
                (TextView) bindings[7],
                (ConstraintLayout) bindings[10],
                (SubsamplingScaleImageView) bindings[5],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[3],
                (ImageView) bindings[6],
                (ConstraintLayout) bindings[4],
                (TextView) bindings[8]);
        this.container.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.bottomPanel.setTag(null);
        this.caption.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Ids 13, 15 and 14 route to the banner, subtitle and badge setters, and all others return
        // false. A non-Boolean value throws ClassCastException.
        boolean z = true;
        if (13 == variableId) {
            setShowBanner((Boolean) variable);
        } else if (15 == variableId) {
            setShowSubtitle((Boolean) variable);
        } else if (14 == variableId) {
            setShowBadge((Boolean) variable);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public final void setShowSubtitle(final Boolean showSubtitle) {
        this.mShowSubtitle = showSubtitle;
        synchronized(this) {
            this.dirtyFlags |= 0x2l;
        }
        this.notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setShowBadge(final Boolean showBadge) {
        this.mShowBadge = showBadge;
        synchronized(this) {
            this.dirtyFlags |= 0x4l;
        }
        this.notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void setShowBanner(final Boolean showBanner) {
        this.mShowBanner = showBanner;
        synchronized(this) {
            this.dirtyFlags |= 0x1l;
        }
        this.notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0x0l;
        }
        final Boolean showBanner = this.mShowBanner;
        final Boolean showSubtitle = this.mShowSubtitle;
        final Boolean showBadge = this.mShowBadge;
        final long bannerDirty = flags & 0x9l;
        int gone = 8;
        int badgeVisibility = 0;
        int bannerVisibility;
        if (bannerDirty != 0x0l) {
            // safeUnbox turns null into false, so an unset flag hides container. Example:
            // setShowBanner(true) sets 0x1, and 0x1 & 0x9 is nonzero. visible is true and
            // container becomes VISIBLE (0), while caption and bottomPanel are left as they were.
            final boolean visible = ViewDataBinding.safeUnbox(showBanner);
            if (bannerDirty != 0x0l) {
                // Bits 0x10 through 0x200 are markers on this local copy only and are never stored
                // back.
                flags |= visible ? 0x200l : 0x100l;
            }
            if (!visible) {
                bannerVisibility = 8;
            } else {
                bannerVisibility = 0;
            }
        } else {
            bannerVisibility = 0;
        }
        final long subtitleDirty = flags & 0xal;
        int subtitleVisibility;
        if (subtitleDirty != 0x0l) {
            final boolean visible = ViewDataBinding.safeUnbox(showSubtitle);
            if (subtitleDirty != 0x0l) {
                flags |= visible ? 0x20l : 0x10l;
            }
            if (!visible) {
                subtitleVisibility = 8;
            } else {
                subtitleVisibility = 0;
            }
        } else {
            subtitleVisibility = 0;
        }
        final long badgeDirty = flags & 0xcl;
        if (badgeDirty != 0x0l) {
            // Example: showBadge true gives 8 (GONE), while false or null gives 0.
            final boolean badge = ViewDataBinding.safeUnbox(showBadge);
            if (badgeDirty != 0x0l) {
                flags |= badge ? 0x80l : 0x40l;
            }
            // The bottom panel is hidden while the badge flag is set.
            badgeVisibility = !badge ? 0 : gone;
        }
        // Only views whose mask is dirty are written, so a pass for one flag leaves the other two
        // views alone.
        if ((flags & 0x9l) != 0x0l) {
            this.container.setVisibility(bannerVisibility);
        }
        if ((flags & 0xcl) != 0x0l) {
            this.bottomPanel.setVisibility(badgeVisibility);
        }
        if ((flags & 0xal) != 0x0l) {
            this.caption.setVisibility(subtitleVisibility);
        }
    }
}
