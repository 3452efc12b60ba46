/*
 * Builds one row per option from a layout whose root is a ConstraintLayout holding a TextView with
 * id textView. Every bind resets the label, start icon, text colour and click listener, so a
 * recycled row keeps nothing from its earlier option. callback and options are plain public
 * fields, and the adapter sends no change notice when options is replaced. onItemClick reads
 * callback at the moment of the click.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import app.dialog.BottomSheetItem;
import app.dialog.ItemHolder;
import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;


/**
 * Lists bottom-sheet options from a plain array, where a null array means zero rows. A click on an
 * enabled row goes to the sheet held by callback.
 */
public final class OptionListAdapter extends RecyclerView.Adapter<OptionListAdapter.OptionViewHolder> {
    /**
     * Its item field is the sheet whose onOptionSelected receives each click.
     */
    public ItemHolder callback;
    /**
     * RecyclerView position i indexes straight into this array.
     */
    public BottomSheetItem[] options;

    /** One option row: its label view and the item it shows. */
    public static final class OptionViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        public final OptionListAdapter adapter;
        /**
         * Set on each bind and read only when the row is clicked, so the listener reports the
         * option the row shows at that moment.
         */
        public BottomSheetItem item;

        public OptionViewHolder(ConstraintLayout root, TextView textView, OptionListAdapter adapter) {
            super(root);
            this.textView = textView;
            this.adapter = adapter;
        }
    }

    /** Hands the tapped item to the sheet; with no sheet attached the click does nothing. */
    public final void onItemClick(BottomSheetItem item) {
        // Read once into a local, so the null check and the call use the same holder.
        ItemHolder holder = this.callback;
        if (holder != null) {
            holder.item.onOptionSelected(item);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        BottomSheetItem[] bottomSheetItemArr = this.options;
        return bottomSheetItemArr != null ? bottomSheetItemArr.length : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(OptionViewHolder optionViewHolder, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(optionViewHolder, "holder");
        BottomSheetItem[] bottomSheetItemArr = this.options;
        // RecyclerView binds only positions below getItemCount, which is zero for a null array. So
        // options is non-null here unless it was set to null without a notice.
        kotlin.jvm.internal.Intrinsics.checkNotNull(bottomSheetItemArr);
        BottomSheetItem bottomSheetItem = bottomSheetItemArr[i];
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheetItem, "item");
        optionViewHolder.item = bottomSheetItem;
        optionViewHolder.textView.setText(bottomSheetItem.label);
        // An iconResId of zero means no icon, so the start drawable is cleared.
        int iconRes = bottomSheetItem.iconResId;
        if (iconRes != 0) {
            optionViewHolder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        } else {
            optionViewHolder.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        // An enabled option takes its own textColor resource and a click listener. A disabled
        // option gets one fixed colour resource and has its listener removed, so taps on it do
        // nothing, even on a recycled row.
        if (bottomSheetItem.isEnabled) {
            TextView textView = optionViewHolder.textView;
            View itemView = optionViewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            textView.setTextColor(ViewUtils.getColor(itemView, bottomSheetItem.textColor));
            optionViewHolder.itemView.setOnClickListener(view -> optionViewHolder.adapter.onItemClick(optionViewHolder.item));
        } else {
            TextView textView = optionViewHolder.textView;
            View itemView = optionViewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            textView.setTextColor(ViewUtils.getColor(itemView, 2131100637));
            optionViewHolder.itemView.setOnClickListener(null);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final OptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The row is inflated with the parent for layout parameters but is not attached, because
        // RecyclerView adds rows itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558649, viewGroup, false);
        // A row without a textView child cannot show its label, so creation fails with a message
        // naming the missing id's resource.
        TextView textView = ViewBindings.findChildViewById(inflate, R.id.textView);
        if (textView != null) {
            // This cast requires the layout's root to be a ConstraintLayout.
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            return new OptionViewHolder(constraintLayout, textView, this);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.textView)));
    }
}
