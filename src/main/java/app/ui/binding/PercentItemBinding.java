/*
 * Abstract base for a media item row. It holds the two icons and the percent frame, plus the view
 * holder, presenter and item that a subclass's setters fill in. It reserves one observed slot,
 * which ClickablePercentItemBinding uses for the item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.media3.MediaClickListener;
import app.media3.MediaItemState;

public abstract class PercentItemBinding extends androidx.databinding.ViewDataBinding {

    public RecyclerView.ViewHolder viewHolder;
    public MediaClickListener presenter;
    public MediaItemState item;
    public final ImageView primaryIcon;
    public final ImageView secondaryIcon;
    public final PercentFrameLayout contentFrame;

    public PercentItemBinding(View root, ImageView primaryIcon,
                              ImageView secondaryIcon, PercentFrameLayout contentFrame,
                              Object component) {
        super(component, root, 1);
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.contentFrame = contentFrame;
    }
}
