package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of a team row of the directory list (layout 2131558671): the team icon, its name,
 * the description line, the selection check box and the row layout.
 */
public abstract class TeamItemBinding extends ViewDataBinding {
    public static final int LAYOUT_ID = 2131558671;
    public final CheckBox checkBox;
    public final TextView descriptionText;
    public final ImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    public TeamItemBinding(Object bindingComponent, View root, CheckBox checkBox, TextView descriptionText,
            ImageView iconImage, ConstraintLayout rootLayout, TextView titleText) {
        super(bindingComponent, root, 0);
        this.checkBox = checkBox;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
