/*
 * Binds the media manage layout by looking up twelve views listed in one id array, then casting
 * each found view to its field's type by index. inflate creates the tree and hands it to bind. The
 * constructor is public, so callers may also build an instance directly, without any null checks.
 */
package nz.co.dravonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerControlView;

import nz.co.dravonia.app.R;

/**
 * View binding of layout fragment_media_manage (MediaManageFragment). The field names are the
 * ones the fragment reads.
 */
public final class FragmentMediaManageBinding implements ViewBinding {
    /**
     * Returned by getRoot, and set by bind from the view it receives.
     */
    public final ConstraintLayout root;
    public final TextView titleText;
    public final ViewPager2 footerText;
    public final ImageView brush;
    public final PlayerControlView playerController;
    public final EditText description;
    public final TextView doneTypingView;
    public final RecyclerView avatarBadge;
    public final ImageView badgeIcon;
    public final ImageView avatarImage;
    public final ImageView iconImage;
    public final Button saveButton;
    public final Button saveSendButton;

    public FragmentMediaManageBinding(ConstraintLayout root, TextView titleText, ViewPager2 footerText,
            ImageView brush, PlayerControlView playerController, EditText description, TextView doneTypingView,
            RecyclerView avatarBadge, ImageView badgeIcon, ImageView avatarImage, ImageView iconImage,
            Button saveButton, Button saveSendButton) {
        this.root = root;
        this.titleText = titleText;
        this.footerText = footerText;
        this.brush = brush;
        this.playerController = playerController;
        this.description = description;
        this.doneTypingView = doneTypingView;
        this.avatarBadge = avatarBadge;
        this.badgeIcon = badgeIcon;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.saveButton = saveButton;
        this.saveSendButton = saveSendButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * attachToParent true requires a non-null parent, since the root is added to it before bind
     * runs.
     */
    public static FragmentMediaManageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_media_manage, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragmentMediaManageBinding bind(View view) {
        // The order of ids must match the casts below, index by index. For example, views[1] is
        // cast to ViewPager2, so swapping two entries leads to a ClassCastException or puts a view
        // in the wrong field.
        int[] ids = {R.id.titleText, R.id.footerText, R.id.brush, R.id.playerController, R.id.description, R.id.doneTypingView,
                R.id.avatarBadge, R.id.badgeIcon, R.id.avatarImage, R.id.iconImage, R.id.saveButton, R.id.saveSendButton};
        // An untyped holder filled by the loop; types are applied only when the binding is built.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Lookups run in array order and stop at the first null. If brush (index 2) is
            // missing, only titleText and footerText were searched before the throw, and the
            // message names brush.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                String missingId = view.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Reached only when all twelve lookups succeeded; the root cast requires a
        // ConstraintLayout at the top of the layout.
        return new FragmentMediaManageBinding((ConstraintLayout) view, (TextView) views[0], (ViewPager2) views[1],
                (ImageView) views[2], (PlayerControlView) views[3], (EditText) views[4], (TextView) views[5],
                (RecyclerView) views[6], (ImageView) views[7], (ImageView) views[8], (ImageView) views[9],
                (Button) views[10], (Button) views[11]);
    }
}
