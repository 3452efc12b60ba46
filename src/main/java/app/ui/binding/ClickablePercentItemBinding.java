/*
 * Binds a media item to four icons inside a percent-sized frame, and hands taps on that frame to a
 * presenter. Setters and observed item changes set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes the bits and updates only the icons they reach. The presenter and
 * view holder are never drawn; onIndexChanged reads them, and the full pass from invalidateAll
 * attaches clickListener to the frame.
 */
package app.ui.binding;

import nz.co.dravonia.app.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.media3.MediaClickListener;
import app.media3.MediaItemState;
import app.util2.OnIndexChangedListener;

public final class ClickablePercentItemBinding extends PercentItemBinding implements OnIndexChangedListener {

    /**
     * Keys are view ids and values are slots in the bindings array; the one entry fills slot 5,
     * which becomes secondaryIcon.
     */
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(2131362843, 5);
    }

    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;
    public final OnClickListener clickListener;
    /**
     * Bits: 1 is the item being replaced or changed as a whole, 2 the presenter, 4 the view
     * holder, 8, 16, 32 and 64 are item fields 33, 12, 34 and 2, and 128 is a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public ClickablePercentItemBinding(final View root) {
        // Six slots: 0 is contentFrame, 1 to 3 are the first, second and third icons, 4 is
        // primaryIcon and 5 is secondaryIcon.
        this(root, mapBindings(null, root, 6, null, VIEWS_BY_ID));
    }

    private ClickablePercentItemBinding(View root,
                                        final Object[] bindings) {
        super(root, (ImageView) bindings[4], (ImageView) bindings[5],
                (PercentFrameLayout) bindings[0], null);
        primaryIcon.setTag(null);
        firstIcon = (ImageView) bindings[1];
        firstIcon.setTag(null);
        secondIcon = (ImageView) bindings[2];
        secondIcon.setTag(null);
        thirdIcon = (ImageView) bindings[3];
        thirdIcon.setTag(null);
        contentFrame.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll(), so it is non-null for any later c() pass that attaches it.
        clickListener = new OnClickListener(this, 1);
        // Sets only bit 128, which every mask below includes, so the first pass sets all four
        // icons and attaches the listener.
        invalidateAll();
    }

    /**
     * Only slot 0, the item that setItem registers, is handled. Field 0 sets bit 1, which reaches
     * all four icons; each other known field reaches one icon. Example: n2 = 12 sets bit 16, so
     * the next pass matches only mask 145 and touches only secondIcon. Any other slot or field
     * returns false.
     */
    @Override
    public final boolean onFieldChange(int n, Object o, int n2) {
        MediaItemState item;
        switch(n) {
            case 0:
                item = (MediaItemState) o;
                if (n2 == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 1L;
                    }
                } else if (n2 == 33) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                } else if (n2 == 12) {
                    synchronized (this) {
                        mDirtyFlags |= 16L;
                    }
                } else if (n2 == 34) {
                    synchronized (this) {
                        mDirtyFlags |= 32L;
                    }
                } else {
                    if (n2 != 2) {
                        return false;
                    }
                    synchronized (this) {
                        mDirtyFlags |= 64L;
                    }
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Bit 4 is in no mask in executeBindings, so this rebind changes no view.
     */
    public final void setViewHolder(RecyclerView.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    /**
     * updateRegistration moves observed slot 0 to the new item, so its later field changes arrive
     * in onFieldChange with n = 0.
     */
    public final void setItem(MediaItemState item) {
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    /**
     * Ids 20, 35 and 36 set presenter, view holder and item; other ids return false. The
     * presenter's bit 2, like bit 4, changes no view.
     */
    @Override
    public final boolean setVariable(int n, Object o) {
        boolean bl2 = true;
        if (20 == n) {
            this.presenter = (MediaClickListener) o;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(20);
            requestRebind();
        } else if (35 == n) {
            this.setViewHolder((RecyclerView.ViewHolder) o);
        } else if (36 == n) {
            this.setItem((MediaItemState) o);
        } else {
            bl2 = false;
        }
        return bl2;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags=128;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Ignores n. Does nothing if the presenter or the item is null; a null view holder is passed
     * on as it is.
     */
    @Override
    public final void onIndexChanged(int n) {
        MediaItemState item = this.item;
        MediaClickListener presenter = this.presenter;
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        if (presenter != null && item != null) {
            presenter.onMediaClick(viewHolder, item.media);
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Reading and clearing the flags together under the lock means a change made during a pass
        // sets new bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MediaItemState item = this.item;
        // Each icon is visible only while its flag on the item is set.
        int isExpaned = 0;
        int isLoading = 0;
        int isSelected = 0;
        int isVisible = 0;
        // 249 is 1|8|16|32|64|128, so passes that carry only bit 2 or bit 4 skip this block.
        long itemChanged = dirty & 249L;
        if (itemChanged != 0L) {
            // 193 is 1|64|128. A null item counts as false, which gives View.GONE (8); true gives
            // View.VISIBLE (0).
            if ((dirty & 193L) != 0L) {
                boolean selected = false;
                if (item != null) {
                    selected = item.isSelected;
                }
                dirty |= selected ? 2048L : 1024L;
                isSelected = selected ? 0 : 8;
            }

            // 145 is 1|16|128, for the loading flag; 137 below is 1|8|128, and 161 is 1|32|128.
            if ((dirty & 145L) != 0L) {
                boolean loading = false;
                if (item != null) {
                    loading = item.isLoading;
                }
                dirty |= loading ? 8192L : 4096L;
                isLoading = loading ? 0 : 8;
            }

            if ((dirty & 137L) != 0L) {
                boolean expanded = false;
                if (item != null) {
                    expanded = item.isExpanded;
                }
                dirty |= expanded ? 32768L : 16384L;
                isExpaned = expanded ? 0 : 8;
            }

            if ((dirty & 161L) != 0L) {
                boolean visible = false;
                if (item != null) {
                    visible = item.isVisible;
                }
                dirty |= visible ? 512L : 256L;
                isVisible = visible ? 0 : 8;
            }
        }

        // Each view is written only when its value was computed above; otherwise the default of 0
        // would make the icon visible.
        if ((193L & dirty) != 0L) {
            primaryIcon.setVisibility(isSelected);
        }

        if ((dirty & 137L) != 0L) {
            firstIcon.setVisibility(isExpaned);
        }

        if ((dirty & 145L) != 0L) {
            secondIcon.setVisibility(isLoading);
        }

        if ((dirty & 161L) != 0L) {
            thirdIcon.setVisibility(isVisible);
        }

        // Only the full pass attaches the listener, and later passes leave it in place.
        if ((dirty & 128L) != 0L) {
            contentFrame.setOnClickListener(clickListener);
        }

    }
}
