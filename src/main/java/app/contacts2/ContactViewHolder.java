/*
 * Row holder for the contacts list; binding stays null until ContactsAdapter.onCreateViewHolder
 * assigns it right after construction.
 */
package app.contacts2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import nz.co.dravonia.app.databinding.ItemLocalContactBinding;

public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public static final int NO_ID = 0;
    public ItemLocalContactBinding binding;

    public ContactViewHolder(View itemView) {
        super(itemView);
    }
}
