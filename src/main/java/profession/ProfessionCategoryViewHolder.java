package profession;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import nz.co.dravonia.app.databinding.CategoryItemBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * This class holds the views of a profession category item for [ProfessionCategoryAdapter], which invokes the supplied
 * [ProfessionCategoryCallback] on click events.
 *
 * @param binding Binding of the category item views
 * @property callback Constant used to perform actions on profession item clicks
 */

public final class ProfessionCategoryViewHolder extends RecyclerView.ViewHolder {
    public static final int STABILITY;
    public final CategoryItemBinding binding;
    public final ProfessionCategoryCallback callback;

    static {
        STABILITY = 0;
    }

    public ProfessionCategoryViewHolder(CategoryItemBinding captureCallback, ProfessionCategoryCallback professionCategoryCallback) {
        // The item view is the binding's root cast to ConstraintLayout. A null binding already
        // fails here, before the callback check.
        super(captureCallback.getRoot());

        // Only callback is checked. binding was dereferenced above.
        Intrinsics.checkNotNullParameter(professionCategoryCallback, "callback");
        this.binding = captureCallback;
        this.callback = professionCategoryCallback;

    }
}
