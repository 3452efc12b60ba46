/*
 * Abstract base holding six view references for a profile header binding, with no variables and no
 * observable slots; a subclass supplies the views in constructor order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBindingBase extends ViewDataBinding {
    public final ImageView icon;
    public final TextView iconView;
    public final TextView namePhoneNumber;
    public final TextView phoneNumber;
    public final TextView profileDivider;
    /**
     * Typed as a plain View, unlike the text fields around it.
     */
    public final View subtitle;

    public ProfileHeaderBindingBase(Object _bindingComponent, View _root, ImageView icon2, TextView iconView2, TextView namePhoneNumber2, View subtitle2, TextView phoneNumber2, TextView profileDivider2) {
        super(_bindingComponent, _root, 0);
        this.icon = icon2;
        this.iconView = iconView2;
        this.namePhoneNumber = namePhoneNumber2;
        this.subtitle = subtitle2;
        this.phoneNumber = phoneNumber2;
        this.profileDivider = profileDivider2;
    }
}
