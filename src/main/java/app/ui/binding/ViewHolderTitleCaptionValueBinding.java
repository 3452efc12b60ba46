/*
 * Holds the seven views of a title-caption-value row, so callers reach them through fields instead
 * of lookups. inflate builds the row from its layout and hands it to bind. bind resolves the six
 * child views by id and fails fast when one is missing; the constructor only stores what bind
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.dravonia.app.R;

/**
 * View binding of R.layout.view_holder_title_caption_value: a workspace row with its name, a
 * subtitle, a caption and a value line, a chevron and a divider.
 */
public final class ViewHolderTitleCaptionValueBinding implements ViewBinding {
    public final View root;
    public final TextView companyName;
    public final TextView subtitleView;
    public final TextView captionView;
    public final TextView valueView;
    public final ImageView chevronImage;
    public final View divider;

    public ViewHolderTitleCaptionValueBinding(View root, TextView companyName, TextView subtitleView, TextView captionView,
            TextView valueView, ImageView chevronImage, View divider) {
        this.root = root;
        this.companyName = companyName;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.valueView = valueView;
        this.chevronImage = chevronImage;
        this.divider = divider;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ViewHolderTitleCaptionValueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false, so the row keeps parent's layout params
        // but comes back unattached. It is added to parent only when attachToParent is true, and
        // bind then runs on the row, never on parent.
        View root = inflater.inflate(R.layout.view_holder_title_caption_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the six views under root; a missing one fails with an exception naming its id. */
    public static ViewHolderTitleCaptionValueBinding bind(View root) {
        // The ids follow the constructor's parameter order: views[0] becomes companyName and
        // views[5] the divider. Reordering one list without the other casts the wrong view or
        // throws ClassCastException.
        int[] ids = {R.id.company_name, R.id.subtitle_view, R.id.caption_view, R.id.value_view, R.id.chevron_image, R.id.divider};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new ViewHolderTitleCaptionValueBinding(root, (TextView) views[0], (TextView) views[1], (TextView) views[2],
                (TextView) views[3], (ImageView) views[4], views[5]);
    }
}
