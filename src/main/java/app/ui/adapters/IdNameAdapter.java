/*
 * Shows IDName entries as one line of text each and turns a tap into a pick result for the hosting
 * screen. onCreateViewHolder inflates id_name_item into an IdNameViewHolder. onBindViewHolder sets
 * the text from the item's toString and installs a click handler that closes the activity reached
 * through owner.owner. Diffing is delegated to IdNameDiffCallback.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;

import android.app.Activity;
import android.content.Intent;
import app.welcome.workspace.WorkspaceContainer;

import data.store.IdNameItemBinding;

import kotlin.jvm.internal.Intrinsics;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.models.IDName;

public final class IdNameAdapter extends ListAdapter {
    public final WorkspaceContainer owner;

    public IdNameAdapter(WorkspaceContainer owner) {
        super(new IdNameDiffCallback());
        this.owner = owner;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View itemView = LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.id_name_item, viewGroup, false);
        // Inflation must yield a view, or the check throws before a holder is built.
        Intrinsics.checkNotNull(itemView);
        return new IdNameViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        IdNameViewHolder viewHolder = (IdNameViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Object obj = getItem(position);
        // A null item at this position throws here, before anything is bound.
        Intrinsics.checkNotNullExpressionValue(obj, "getItem(...)");
        IDName data = (IDName) obj;
        // The click handler below captures this bind's item, so each row returns its own IDName.
        // Each bind also replaces the listener a recycled row had.
        WorkspaceContainer listener = this.owner;
        Intrinsics.checkNotNullParameter(listener, "listener");

        IdNameItemBinding binding = viewHolder.binding;
        ((TextView) binding.content).setText(data.toString());
        // A tap returns the item to the calling activity and closes it. setResult comes before finish(),
        // or the caller receives no data; the caller reads the same "result.selectedItem" key.
        ((ConstraintLayout) binding.root).setOnClickListener(view -> {
            listener.owner.requireActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("result.selectedItem", data));
            listener.owner.requireActivity().finish();
        });
    }
}
