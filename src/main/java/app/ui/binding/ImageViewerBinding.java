/*
 * Holds the views of an image viewer layout and three nullable Boolean flags that a concrete
 * subclass turns into visibility. Ten views arrive as constructor arguments, and seven more are
 * looked up by resource id inside the root view. The abstract setters store a flag and schedule a
 * rebind in the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import nz.co.dravonia.app.R;

public abstract class ImageViewerBinding extends ViewDataBinding {

    public final TextView caption;
    public final LinearLayout container;
    public final ConstraintLayout footer;
    public final TextView footerText;
    public final SubsamplingScaleImageView image;
    public final ConstraintLayout bottomPanel;
    public final ConstraintLayout topPanel;
    /**
     * Stays null until a setter runs. ImageViewerContentBinding treats null as false.
     */
    public Boolean mShowSubtitle;
    public Boolean mShowBadge;
    public Boolean mShowBanner;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;
    public final ConstraintLayout loadingLayout;
    public final ConstraintLayout contentLayout;
    public final ImageView imageView;
    public final TextView descriptionText;
    public final TextView dateText;
    public final TextView sourceText;
    public final TextView overlayText;

    public ImageViewerBinding(
            final Object obj,
            final View view,
            final TextView textView,
            final LinearLayout linearLayout,
            final TextView textView1,
            final ConstraintLayout constraintLayout,
            final SubsamplingScaleImageView subsamplingScaleImageView,
            final ConstraintLayout constraintLayout1,
            final TextView caption,
            final ImageView imageView,
            final ConstraintLayout constraintLayout2,
            final TextView footerText) {
        // Zero observable slots, because the flags are plain fields changed only through the
        // setters.
        super(obj, view, 0);
        // Parameter names differ from the fields: textView becomes title, constraintLayout becomes
        // topPanel, constraintLayout1 becomes bottomPanel and constraintLayout2 becomes footer.
        this.caption = caption;
        this.container = linearLayout;
        this.footer = constraintLayout2;
        this.footerText = footerText;
        this.icon = imageView;
        this.image = subsamplingScaleImageView;
        this.bottomPanel = constraintLayout1;
        this.subtitle = textView1;
        this.topPanel = constraintLayout;
        this.title = textView;
        // Each lookup returns null if no descendant of view has that id.
        this.loadingLayout = view.findViewById(R.id.loading_layout);
        this.contentLayout = view.findViewById(R.id.content_layout);
        this.imageView = view.findViewById(R.id.image_view);
        this.descriptionText = view.findViewById(R.id.description_text);
        this.dateText = view.findViewById(R.id.date_text);
        this.sourceText = view.findViewById(R.id.source_text);
        this.overlayText = view.findViewById(R.id.overlay_text);
    }

    /**
     * ImageViewerContentBinding hides bottomPanel when this flag is true.
     */
    public abstract void setShowBadge(Boolean showBadge);

    public abstract void setShowBanner(Boolean showBanner);

    public abstract void setShowSubtitle(Boolean showSubtitle);
}
