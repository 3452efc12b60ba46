/*
 * Inflates or binds the header row and keeps its title and subtitle text views. inflate always
 * inflates unattached and then adds the row to the parent only when asked. Either way it passes
 * the inflated row to bind, which looks up both texts and throws if either one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.dravonia.app.R;

/**
 * View binding of the directory header row layout item_search_result_header (0x7f0d010e): a title
 * and a subtitle.
 */
public final class HeaderItemBinding implements ViewBinding {
    public final View root;
    public final TextView titleText;
    public final TextView subtitleText;

    public HeaderItemBinding(View root, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    public static HeaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false means inflate returns the row, not the parent, so bind gets the header row
        // in both cases and the row is added only once.
        View root = inflater.inflate(R.layout.item_search_result_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds both texts under root; a missing one fails with an exception naming its id. */
    public static HeaderItemBinding bind(View root) {
        // missingId starts at the title id and moves to the subtitle id only after the title is
        // found. If the title is absent the message names the title, even when the subtitle is
        // absent too.
        int missingId = R.id.header_title;
        TextView titleText = ViewBindings.findChildViewById(root, R.id.header_title);
        if (titleText != null) {
            missingId = R.id.header_subtitle;
            TextView subtitleText = ViewBindings.findChildViewById(root, R.id.header_subtitle);
            if (subtitleText != null) {
                return new HeaderItemBinding(root, titleText, subtitleText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
