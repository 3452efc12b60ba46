/*
 * Inflates a layout into this ConstraintLayout and keeps direct references to its profile image
 * and its badge image so callers can set them. The casts assume the views with those ids are a
 * ProfileImageView and an AppCompatImageView.
 */
package nz.co.dravonia.app.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import nz.co.dravonia.app.R;

public final class ProfileImageWithBadgeView extends ConstraintLayout {
    public final AppCompatImageView badgeImage;
    public final ProfileImageView profileImage;

    public ProfileImageWithBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View.inflate(context, 2131558945, ((ViewGroup)this));
        View found = this.findViewById(R.id.profileImage);
        this.profileImage = (ProfileImageView)found;
        found = this.findViewById(R.id.profileBadgeImage);
        this.badgeImage = (AppCompatImageView)found;
    }
}
