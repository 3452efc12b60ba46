package nz.co.dravonia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import nz.co.dravonia.app.ui.widgets.ProfileImageView;

/**
 * View binding of a team member row with its on-call state (layout 0x7f0d014d): state check, profile
 * image, on-call status block, separator, name and on-call status text. TeamListAdapter looks the
 * views up itself and hands them in.
 */
public final class TeamOnCallItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View ivStateCheck;
    public final ProfileImageView onCallProfileImageView;
    public final LinearLayout onCallStatus;
    public final View separator;
    public final TextView tvName;
    public final TextView tvOnCallStatus;

    public TeamOnCallItemBinding(ConstraintLayout rootView, View ivStateCheck, ProfileImageView onCallProfileImageView,
            LinearLayout onCallStatus, View separator, TextView tvName, TextView tvOnCallStatus) {
        this.rootView = rootView;
        this.ivStateCheck = ivStateCheck;
        this.onCallProfileImageView = onCallProfileImageView;
        this.onCallStatus = onCallStatus;
        this.separator = separator;
        this.tvName = tvName;
        this.tvOnCallStatus = tvOnCallStatus;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
