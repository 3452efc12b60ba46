/*
 * Abstract base for a player layout binding: it holds the view references a subclass collects and
 * declares three Boolean variables, showDetails, showHeader and showFooter, whose setters the
 * subclass implements to store the value and schedule a rebind. The super call reserves no
 * observable slots, so only those setters lead to updates.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PlayerBindingBase extends ViewDataBinding {
    public static final int noFlags = 0;
    public final LinearLayout attachmentContainer;
    public final ConstraintLayout attachmentPlaceholder;
    public final TextView authorLabel;
    public final PlayerControlView buttonAttatchment;
    public final TextView captionLabel;
    public final TextView dateLabel;
    public final ImageView detailsIcon;
    public final PlayerView playerView;
    /**
     * Nullable; the shown subclass unboxes a null flag as false.
     */
    public Boolean showDetails;
    public Boolean showFooter;
    public Boolean showHeader;
    public final TextView typeLabel;

    /**
     * Views are stored in parameter order, which the subclass fills from mapBindings slots; the
     * parameter names differ from the fields they set.
     */
    public PlayerBindingBase(Object _bindingComponent, View _root, TextView draftLabel, LinearLayout rowView, TextView label, ConstraintLayout constraintLayout, TextView detailsLabel, PlayerControlView playerControlView, ImageView detailsIcon2, TextView detailsLabel2, PlayerView playerView) {
        super(_bindingComponent, _root, 0);
        this.authorLabel = draftLabel;
        this.attachmentContainer = rowView;
        this.captionLabel = label;
        this.attachmentPlaceholder = constraintLayout;
        this.dateLabel = detailsLabel;
        this.buttonAttatchment = playerControlView;
        this.detailsIcon = detailsIcon2;
        this.typeLabel = detailsLabel2;
        this.playerView = playerView;
    }

    public abstract void setShowDetails(Boolean bool);

    public abstract void setShowFooter(Boolean bool);

    public abstract void setShowHeader(Boolean bool);
}
