/*
 * Wraps an inflated id_name_item row in an IdNameItemBinding after checking that its id_label
 * child exists. A missing child throws a NullPointerException naming the resource, and a root that
 * is not a ConstraintLayout fails the cast.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import data.store.IdNameItemBinding;

import nz.co.dravonia.app.R;

public final class IdNameViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final IdNameItemBinding binding;
    public static final int viewType = 0;

    public IdNameViewHolder(View itemView) {
        super(itemView);
        int id0 = R.id.id_label;
        TextView idLabel = (TextView) ViewBindings.findChildViewById(
                itemView,
                R.id.id_label
        );
        if (idLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id0)));
        } else {
            this.binding = new IdNameItemBinding(
                    (ConstraintLayout) itemView, idLabel);
        }
    }
}
