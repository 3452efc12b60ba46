/*
 * Holds a profile list row's check box, title and subtitle texts, ProfileImageView avatar, row
 * layout and icon image as final fields; ProfileRowBinding passes them through unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import nz.co.dravonia.app.ui.widgets.ProfileImageView;

public abstract class ProfileItemBinding2 extends androidx.databinding.ViewDataBinding {
    /**
     * A constant 0, assigned once in the static block below.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ProfileImageView avatar;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProfileItemBinding2(Object _bindingComponent, View _root, CheckBox checkBox,
      TextView titleText, TextView subtitleText, ProfileImageView avatar, ConstraintLayout rootLayout,
      ImageView iconImage) {
        // Zero local fields: the superclass observes no objects for this row.
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatar = avatar;
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
    }
}
