package app.country;

import nz.co.dravonia.app.databinding.CountryItemBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;

import nz.co.dravonia.app.infrastructure.models.Country;

import app.conversation3.ClickHandler;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lists countries as two-text rows. DiffUtil matches rows by country code through
 * CountryDiffCallback.
 */
public final class CountryAdapter extends ListAdapter {
    public final CountryClickCallback callback;

    public CountryAdapter(CountryClickCallback contactActionListener) {
        super(new CountryDiffCallback());
        Intrinsics.checkNotNullParameter(contactActionListener, "callback");
        this.callback = contactActionListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CountryViewHolder countryViewHolder = (CountryViewHolder) holder;
        Intrinsics.checkNotNullParameter(countryViewHolder, "holder");
        Object item = getItem(i);
        // A null item at this position throws here rather than binding an empty row.
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        Country country = (Country) item;
        CountryItemBinding binding = countryViewHolder.binding;
        binding.flagText.setText(country.getEmojiUnicode());
        binding.nameText.setText(country.getName());
        // The listener is replaced on every bind, so a recycled row reports the country now bound
        // to it.
        binding.root.setOnClickListener(new ClickHandler(11, countryViewHolder, country));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558705, viewGroup, false);
        // missingId follows which lookup is in progress, so the exception names the first child
        // view that is absent.
        int missingId = 2131362264;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362264);
        if (textView != null) {
            missingId = 2131362427;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362427);
            if (textView2 != null) {
                return new CountryViewHolder(new CountryItemBinding((ConstraintLayout) view, textView, textView2), this.callback);
            }
        }
        // This is reached when either text view is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
