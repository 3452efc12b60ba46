/*
 * Drives three visibilities in a player layout from three nullable Boolean variables: showDetails
 * shows or hides attachmentContainer, showHeader the dateLabel, and showFooter the
 * attachmentPlaceholder, with showFooter working the other way round. Each setter stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings reads the bits once,
 * unboxes the flags with null as false, and sets visibility only on views whose bit or the
 * full-rebind bit is set. No observables are registered, so changes arrive only through the
 * setters.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

import nz.co.dravonia.app.R;

public final class VideoPlayerBinding extends PlayerBindingBase {
    /**
     * Maps player view ids to slots 4 to 10; slots 0 to 3 hold the views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Bits: 1 showDetails, 2 showHeader, 4 showFooter, 8 full rebind.
     */
    public long dirtyFlags;

    public VideoPlayerBinding(View view) {
        // Eleven slots, numbered 0 to 10.
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, viewIdMap));
    }

    private VideoPlayerBinding(View view, Object[] bindings) {
        // Slots go to the base constructor in its parameter order; for example slot 9 becomes
        // authorLabel and slot 4 playerView.
        super((Object) null, view, (TextView) bindings[9], (LinearLayout) bindings[2], (TextView) bindings[7], (ConstraintLayout) bindings[1], (TextView) bindings[3], (PlayerControlView) bindings[6], (ImageView) bindings[5], (TextView) bindings[8], (PlayerView) bindings[4]);
        this.dirtyFlags = -1;
        this.attachmentContainer.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        this.attachmentPlaceholder.setTag((Object) null);
        this.dateLabel.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.view_video_label, 4);
        sparseIntArray.put(R.id.view_video_title, 5);
        sparseIntArray.put(R.id.view_video_caption, 6);
        sparseIntArray.put(R.id.view_video_type, 7);
        sparseIntArray.put(R.id.view_video_date, 8);
        sparseIntArray.put(R.id.view_video_button, 9);
        sparseIntArray.put(R.id.view_video_player, 10);
    }

    @Override
    public final void executeBindings() {
        int layoutVis;
        int layoutVis2;
        int dateVis2;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean isDeletable = this.showDetails;
        Boolean isUnderline = this.showHeader;
        Boolean isPlaying = this.showFooter;
        // Mask 9 (showDetails or full): null or false gives 8 (GONE) and true gives 0 (VISIBLE);
        // otherwise the value stays 0 and is not applied.
        if ((9 & dirty) != 0) {
            boolean deletable = ViewDataBinding.safeUnbox(isDeletable);
            if ((dirty & 9) != 0) {
                if (deletable) {
                    dirty |= 512;
                } else {
                    dirty |= 256;
                }
            }
            if (deletable) {
                layoutVis = 0;
            } else {
                layoutVis = 8;
            }
        } else {
            layoutVis = 0;
        }
        // Mask 10 handles showHeader the same way for dateLabel.
        if ((dirty & 10) != 0) {
            boolean underline = ViewDataBinding.safeUnbox(isUnderline);
            if ((dirty & 10) != 0) {
                if (underline) {
                    dirty |= 32;
                } else {
                    dirty |= 16;
                }
            }
            if (underline) {
                layoutVis2 = 0;
            } else {
                layoutVis2 = 8;
            }
        } else {
            layoutVis2 = 0;
        }
        // Mask 12 is inverted: showFooter true hides the placeholder with 8, while false or null
        // shows it with 0. Example: setShowFooter(TRUE) sets bit 4, so only this branch and the
        // placeholder update run.
        if ((dirty & 12) != 0) {
            boolean playing = ViewDataBinding.safeUnbox(isPlaying);
            if ((dirty & 12) != 0) {
                if (playing) {
                    dirty |= 128;
                } else {
                    dirty |= 64;
                }
            }
            if (playing) {
                dateVis2 = 8;
            } else {
                dateVis2 = 0;
            }
        } else {
            dateVis2 = 0;
        }
        if ((9 & dirty) != 0) {
            this.attachmentContainer.setVisibility(layoutVis);
        }
        if ((dirty & 12) != 0) {
            this.attachmentPlaceholder.setVisibility(dateVis2);
        }
        if ((dirty & 10) != 0) {
            this.dateLabel.setVisibility(layoutVis2);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit 8 is part of masks 9, 10 and 12, so the next pass sets every
            // visibility.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 13, 15 and 14 go to showDetails, showHeader and showFooter; any other id returns
        // false.
        if (13 == variableId) {
            setShowDetails((Boolean) variable);
        } else if (15 == variableId) {
            setShowHeader((Boolean) variable);
        } else if (14 != variableId) {
            return false;
        } else {
            setShowFooter((Boolean) variable);
        }
        return true;
    }

    /**
     * Stores the flag and requests a rebind even when the value is unchanged; a null becomes false
     * only later, in executeBindings.
     */
    @Override
    public final void setShowDetails(Boolean ShowDetails) {
        this.showDetails = ShowDetails;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void setShowHeader(Boolean ShowHeader) {
        this.showHeader = ShowHeader;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setShowFooter(Boolean ShowFooter) {
        this.showFooter = ShowFooter;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object object, int localFieldId) {
        // Returns false for every field, as no observable slot is registered.
        return false;
    }
}
