package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import nz.co.dravonia.app.R;

/**
 * View binding of the section header row layout item_header: the header's text (header_text).
 */
public final class SectionHeaderBinding implements ViewBinding {
    public final View root;
    public final TextView label;

    public SectionHeaderBinding(View root, TextView label) {
        this.root = root;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Inflates the row into parent's layout params without attaching it (the list attaches it). */
    public static SectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_header, parent, false));
    }

    /** Finds the header text (the root itself or under it); a missing one fails with an exception naming its id. */
    public static SectionHeaderBinding bind(View root) {
        TextView label = root.findViewById(R.id.header_text);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.header_text)));
        }
        return new SectionHeaderBinding(root, label);
    }
}
