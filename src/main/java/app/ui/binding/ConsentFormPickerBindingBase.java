/*
 * Abstract base for a consent-form picker binding that holds fifteen view references for a
 * subclass to fill and has no variables of its own. The parameter names do not match the fields
 * they fill; for example draftLabel becomes titleText.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ConsentFormPickerBindingBase extends ViewDataBinding {
    public static final int noneFlag = 0;
    public final MaterialButton actionButton;
    public final ImageView arrowView;
    public final ImageView badgeView;
    public final CheckBox checkBox;
    public final LinearLayout contentLayout;
    public final TextView counterText;
    public final TextView detailText;
    public final TextView footerText;
    public final ImageView iconView;
    public final MaterialButton primaryButton;
    public final ProgressBar progressBar;
    public final MaterialButton secondaryButton;
    public final ConstraintLayout selectionButton;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Arguments must come in the listed order; the subclass casts each from a mapBindings slot, so
     * reordering here means changing that cast list too.
     */
    public ConsentFormPickerBindingBase(Object _bindingComponent, View _root, MaterialButton button, CheckBox checkBox2, TextView draftLabel, MaterialButton draftButton, ImageView badgeImage, LinearLayout rowView, MaterialButton iconView, ImageView imageView, TextView label, TextView textView, ConstraintLayout constraintLayout, TextView detailsLabel, ImageView detailsIcon, TextView detailsLabel2, ProgressBar progressBar2) {
        // Zero observable fields, so nothing in this layout is watched for property changes.
        super(_bindingComponent, _root, 0);
        this.primaryButton = button;
        this.checkBox = checkBox2;
        this.titleText = draftLabel;
        this.secondaryButton = draftButton;
        this.iconView = badgeImage;
        this.contentLayout = rowView;
        this.actionButton = iconView;
        this.arrowView = imageView;
        this.subtitleText = label;
        this.detailText = textView;
        this.selectionButton = constraintLayout;
        this.footerText = detailsLabel;
        this.badgeView = detailsIcon;
        this.counterText = detailsLabel2;
        this.progressBar = progressBar2;
    }
}
