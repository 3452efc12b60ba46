/*
 * Holds one country row's binding and the click callback, so the adapter can fill the row's texts
 * and send a tap back to the screen.
 */
package app.country;

import nz.co.dravonia.app.databinding.CountryItemBinding;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.conversation.ConversationScreensKt;

public final class CountryViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_VIEW_TYPE = 0;

    public final CountryItemBinding binding;

    public final CountryClickCallback callback;

    public CountryViewHolder(CountryItemBinding binding, CountryClickCallback contactActionListener) {
        // The binding's root becomes the item view that RecyclerView lays out and recycles.
        super(binding.getRoot());
        ConversationScreensKt.checkParameterNotNull(contactActionListener, "callback");
        this.binding = binding;
        this.callback = contactActionListener;
    }
}
