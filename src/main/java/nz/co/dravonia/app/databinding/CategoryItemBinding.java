/*
 * Binds one category row. inflate loads category_item without attaching, and adds it to parent
 * only when asked. bind finds the label by id and casts the root to ConstraintLayout; a missing
 * label throws with its resource name.
 */
package nz.co.dravonia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import nz.co.dravonia.app.R;

/**
 * View binding of layout category_item: one profession category row with its label.
 */
public final class CategoryItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tvCategoryLabel;

    public CategoryItemBinding(ConstraintLayout rootView, TextView tvCategoryLabel) {
        this.rootView = rootView;
        this.tvCategoryLabel = tvCategoryLabel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A true attachToParent with a null parent fails on addView; false leaves placing the row to
     * the caller.
     */
    public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CategoryItemBinding bind(View rootView) {
        int id = R.id.tvCategoryLabel;
        TextView tvCategoryLabel = ViewBindings.findChildViewById(rootView, id);
        // A found label builds the binding at once; otherwise control falls to the throw below,
        // with id still set to tvCategoryLabel.
        if (tvCategoryLabel != null) {
            return new CategoryItemBinding((ConstraintLayout) rootView, tvCategoryLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
