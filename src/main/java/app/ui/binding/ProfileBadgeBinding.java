/*
 * Abstract base for a profile badge layout. It holds the name and subtitle texts, the avatar with
 * its badge, and an ObservableViewState for subclasses, with one observed slot reserved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import app.ui.messages.ObservableViewState;
import nz.co.dravonia.app.ui.widgets.ProfileImageWithBadgeView;

public abstract class ProfileBadgeBinding extends androidx.databinding.ViewDataBinding {

    public final TextView nameText;
    public final ProfileImageWithBadgeView avatarView;
    public final TextView subtitleText;
    public ObservableViewState itemState;

    public ProfileBadgeBinding(Object component, View root, TextView nameText,
                               ProfileImageWithBadgeView avatarView, TextView subtitleText) {
        super(component, root, 1);
        this.nameText = nameText;
        this.avatarView = avatarView;
        this.subtitleText = subtitleText;
    }
}
