package app.country;

import app.ui.binding.TextRowBinding;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class CountryViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_VIEW_TYPE = 0;

    public final TextRowBinding binding;

    public final ContactActionListener callback;

    /**
     * itemView is the binding's root. The callback comes from the adapter unchanged.
     */
    public CountryViewHolder(TextRowBinding binding, ContactActionListener contactActionListener) {
        Intrinsics.checkNotNullParameter(contactActionListener, "callback");
        super(binding.root);
        this.binding = binding;
        this.callback = contactActionListener;
    }
}
