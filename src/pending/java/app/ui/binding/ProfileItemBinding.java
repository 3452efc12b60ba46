package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import nz.co.dravonia.app.ui.widgets.ProfileImageView;

/**
 * Holds the views of one profile item. The root passed to the constructor is not kept.
 */
public final class ProfileItemBinding {
    public final ProfileImageView avatar;
    public final EditText input;
    public final TextView title;
    public final ProgressBar progress;
    public final ImageButton actionButton;
    public final ConstraintLayout container;
    public final View divider;
    public final View spacer;
    public final Button confirmButton;
    public final TextView subtitle;
    
    /**
     * Argument order differs from field order: subtitle comes before confirmButton, and
     * contentLayout is stored as container.
     */
    public ProfileItemBinding(
            ConstraintLayout root,
            ProfileImageView avatar,
            EditText input,
            TextView title,
            ProgressBar progress,
            ImageButton actionButton,
            ConstraintLayout contentLayout,
            View divider,
            View spacer,
            TextView subtitle,
            Button confirmButton) {
        this.avatar = avatar;
        this.input = input;
        this.title = title;
        this.progress = progress;
        this.actionButton = actionButton;
        this.container = contentLayout;
        this.divider = divider;
        this.spacer = spacer;
        this.subtitle = subtitle;
        this.confirmButton = confirmButton;
    }
}
