/*
 * Declares the seven views of a profile header: an action button, a Compose host, a profile image
 * and four text views. It observes nothing (local field count 0) and has no variables, so a
 * subclass only has to map layout views to these fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import nz.co.dravonia.app.ui.widgets.ProfileImageView;

public abstract class ProfileHeaderBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ProfileImageView profileImage;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field order; ProfileHeaderItemBinding passes its slots in
     * exactly this order.
     */
    public ProfileHeaderBinding(Object _bindingComponent, View _root, Button actionButton, ComposeView composeView, TextView titleText, ProfileImageView profileImage, TextView nameText, TextView emailText, TextView dateText) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.composeView = composeView;
        this.titleText = titleText;
        this.profileImage = profileImage;
        this.nameText = nameText;
        this.emailText = emailText;
        this.dateText = dateText;
    }
}
