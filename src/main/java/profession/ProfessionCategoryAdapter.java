/*
 * Shows profession categories in a RecyclerView list and turns a row tap into an event on the list
 * screen's view model. ListAdapter diffs submitted lists with ProfessionCategoryDiffCallback.
 * onCreateViewHolder inflates a category row and binds its label, and onBindViewHolder writes the
 * category name and attaches a click listener. A tap goes from the row through the holder's
 * callback, cast to ProfessionListFragment, to that fragment's view model events, wrapped in
 * OneShotValue.
 */
package profession;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.chat.externalchat.OneShotValue;
import nz.co.dravonia.app.ui.verification.profession.ProfessionListFragment;
import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.models.ProfessionCategory;
import kotlin.jvm.internal.Intrinsics;
import nz.co.dravonia.app.databinding.CategoryItemBinding;

/**
 * ProfessionCategoryAdapter displays a list of [ProfessionCategory]
 * This provides information to the on-screen list in the Profession Category List.
 */
public final class ProfessionCategoryAdapter extends ListAdapter {
    /**
     * Handed to every view holder; the click handler casts it to ProfessionListFragment, so any
     * other implementation fails on tap.
     */
    public final ProfessionCategoryCallback callback;

    public ProfessionCategoryAdapter(ProfessionCategoryCallback professionCategoryCallback) {
        super(new ProfessionCategoryDiffCallback());
        Intrinsics.checkNotNullParameter(professionCategoryCallback, "callback");
        this.callback = professionCategoryCallback;
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProfessionCategoryViewHolder professionCategoryViewHolder = (ProfessionCategoryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(professionCategoryViewHolder, "holder");
        // The item comes from the currently submitted list at this adapter position.
        Object item = getItem(i);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        ProfessionCategory professionCategory = (ProfessionCategory) item;
        CategoryItemBinding binding = professionCategoryViewHolder.binding;
        binding.tvCategoryLabel.setText(professionCategory.getName());

        // The row's root view is the click target.
        View obj = binding.getRoot();


        // A new listener is set on every bind, so a recycled row reports its current category.
        // Freeform professions open the specify dialog; others navigate with the name as both values.
        obj.setOnClickListener(view -> {
            // The callback is read from the holder, which got the same object as the adapter field
            // in onCreateViewHolder.
            ProfessionListFragment fragment = (ProfessionListFragment) professionCategoryViewHolder.callback;
            ProfessionListViewModel viewModel = fragment.getViewModel();
            if (professionCategory.getAllowFreeformProfession()) {
                // LiveData setValue must run on the main thread, which is where click handlers are
                // called.
                viewModel.events.setValue(new OneShotValue(new ShowSpecifyDialogEvent(professionCategory)));
            } else {
                viewModel.events.setValue(new OneShotValue(new NavigateNextEvent(professionCategory.getName(), professionCategory.getName())));
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        // attachToRoot is false so RecyclerView can add the row itself.
        View inflateView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_item, viewGroup, false);

        TextView label = (TextView) ViewBindings.findChildViewById(inflateView, R.id.tvCategoryLabel);
        // Throws with the resource name of the missing label, so a layout mismatch fails when the
        // row is created rather than on bind.
        if (label == null) {
            String name = inflateView.getResources().getResourceName(R.id.tvCategoryLabel);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // The cast assumes the inflated layout's root is a ConstraintLayout.
        CategoryItemBinding binding = new CategoryItemBinding((ConstraintLayout) inflateView, label);


        ProfessionCategoryCallback callback = this.callback;
        return new ProfessionCategoryViewHolder(binding, callback);
    }
}
