/*
 * Shows countries in a RecyclerView, one row per country with a flag text and a name. A new
 * submitted list is diffed with CountryDiffCallback. A tap on a row goes to the search fragment
 * held as the click callback, which logs the choice and navigates back with it. Each view holder
 * is built by inflating a row layout and finding its two text views by id, and it gets the
 * callback passed to the constructor.
 */
package app.country;

import app.ui.conversation.ConversationScreensKt;
import nz.co.dravonia.app.databinding.CountryItemBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;

import nz.co.dravonia.app.infrastructure.models.Country;

import android.os.Bundle;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent;
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam;
import nz.co.dravonia.app.ui.selectcountry.SearchCountryFragment;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class CountryAdapter extends ListAdapter {
    /**
     * Passed to every view holder; onCountryClicked casts it to SearchCountryFragment, so that
     * cast fails for any other implementation.
     */
    public final CountryClickCallback callback;

    public CountryAdapter(CountryClickCallback contactActionListener) {
        // The diff callback lets ListAdapter rebind only the rows whose country code or contents
        // changed.
        super(new CountryDiffCallback());
        ConversationScreensKt.checkParameterNotNull(contactActionListener, "callback");
        this.callback = contactActionListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CountryViewHolder countryViewHolder = (CountryViewHolder) holder;
        ConversationScreensKt.checkParameterNotNull(countryViewHolder, "holder");
        // Reads the country at this position in the currently submitted list.
        Object item = getItem(i);
        ConversationScreensKt.requireNotNullConcat(item, "getItem(...)");
        Country country = (Country) item;
        CountryItemBinding binding = countryViewHolder.binding;
        binding.flagText.setText(country.getEmojiUnicode());
        binding.nameText.setText(country.getName());
        // The listener captures this row's country, so rebinding a recycled holder replaces it
        // with the new country.
        binding.root.setOnClickListener(view -> onCountryClicked(countryViewHolder, country));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ConversationScreensKt.checkParameterNotNull(viewGroup, "parent");
        // Inflated without attaching to the parent, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131558705, viewGroup, false);
        // missingId records which lookup is under way, so the exception names the view that was
        // not found.
        int missingId = 2131362264;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362264);
        if (textView != null) {
            missingId = 2131362427;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362427);
            if (textView2 != null) {
                return new CountryViewHolder(new CountryItemBinding((ConstraintLayout) view, textView, textView2), this.callback);
            }
        }
        // Reached when either text view is absent from the inflated layout. The message includes
        // the resource name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * A tap logs the chosen country (and whether it differs from the screen's default) and goes back to the
     * select screen with it as "selectedCountry"; it navigates only while the search screen
     * (2131363338) is still the current destination, so a second tap after leaving does nothing.
     */
    private static void onCountryClicked(CountryViewHolder holder, Country country) {
        SearchCountryFragment fragment = (SearchCountryFragment) holder.callback;
        Bundle bundle = new Bundle();
        bundle.putString(AnalyticsParam.FLOW.getId(), "signing_up");
        bundle.putString(AnalyticsParam.SELECTED_COUNTRY.getId(), country.getCode());
        // The fragment's args supply the default country compared below.
        SearchCountryFragmentArgs args = fragment.getSharedViewModel().getValue();
        // Gives "true" when the tapped country differs from the default, and also when no default
        // was given, because a null default never equals a country.
        bundle.putString(AnalyticsParam.IS_CHANGED.getId(), String.valueOf(!Intrinsics.areEqual(args.defaultCountry, country)));
        fragment.analytics.logEvent(AnalyticsEvent.COUNTRY_SELECTED, bundle);
        NavController navController = NavHostFragment.findNavController(fragment);
        NavDestination destination = navController.getCurrentDestination();
        if (destination != null && destination.getId() == 2131363338) {
            Bundle navArgs = new Bundle();
            // Country is Parcelable, so it goes in as a Parcelable argument.
            navArgs.putParcelable("selectedCountry", country);
            navController.navigate(2131362930, navArgs);
        }
    }
}
