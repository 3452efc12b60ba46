package profession;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.m3_2;

import app.conversation3.ClickHandler;
import app.network.rx.CaptureCallback;
import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.models.ProfessionCategory;
import runtime.Checks;
import views.CursorUtil;

/**
 * ProfessionCategoryAdapter displays a list of [ProfessionCategory]
 * This provides information to the on-screen list in the Profession Category List.
 */
public final class ProfessionCategoryAdapter extends ListAdapter {
    public final ProfessionCategoryCallback callback;

    public ProfessionCategoryAdapter(ProfessionCategoryCallback professionCategoryCallback) {
        // The diff callback lets each submitted list be compared by category name and by content.
        super(new ProfessionCategoryDiffCallback());
        Checks.checkParameterNotNull(professionCategoryCallback, "callback");
        this.callback = professionCategoryCallback;
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ProfessionCategoryViewHolder professionCategoryViewHolder = (ProfessionCategoryViewHolder) viewHolder;
        Checks.checkParameterNotNull(professionCategoryViewHolder, "holder");
        // The item is checked for null before the cast to ProfessionCategory.
        Object item = getItem(i);
        Checks.checkNotNullExpressionValue(item, "getItem(...)");
        ProfessionCategory professionCategory = (ProfessionCategory) item;
        CaptureCallback binding = professionCategoryViewHolder.binding;
        ((TextView) binding.label).setText(professionCategory.getName());

        View obj;

        // Every kind yields the root view as the click target.
        switch (binding.kind) {
            case 20:
                obj = (ConstraintLayout) binding.root;
                break;

            default:
                obj = (ConstraintLayout) binding.root;
                break;
        }


        // A new listener is set on every bind, so a recycled row reports its current category.
        obj.setOnClickListener(new ClickHandler(14, professionCategoryViewHolder, professionCategory));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Checks.checkParameterNotNull(viewGroup, "parent");

        View inflateView = m3_2.g(viewGroup, R.layout.category_item, viewGroup, false);

        // A layout without tvCategoryLabel fails at once and names the missing resource, instead
        // of causing a later null dereference.
        TextView label = (TextView) CursorUtil.findViewById(inflateView, R.id.tvCategoryLabel);
        if (label == null) {
            String name = inflateView.getResources().getResourceName(R.id.tvCategoryLabel);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // The binding keeps the root and the label, so binding a row needs no further view
        // lookups.
        CaptureCallback binding = new CaptureCallback(21, (ConstraintLayout) inflateView, label);


        ProfessionCategoryCallback callback = this.callback;
        return new ProfessionCategoryViewHolder(binding, callback);
    }
}
