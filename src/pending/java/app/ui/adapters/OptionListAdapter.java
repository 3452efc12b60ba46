package app.ui.adapters;

import android.view.LayoutInflater;
import app.dialog.BottomSheetItem;
import app.dialog.ItemHolder;
import app.ui.conversation2.ItemClickListener;
import app.ui.conversation2.OptionViewHolder;
import security.crypto.MultiRoleAdapter;
import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Lists bottom-sheet options from a plain array, where a null array means zero rows. Each holder
 * receives this adapter as its click listener.
 */
public final class OptionListAdapter extends RecyclerView.Adapter implements ItemClickListener {
    public ItemHolder callback;
    public BottomSheetItem[] options;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        BottomSheetItem[] bottomSheetItemArr = this.options;
        return bottomSheetItemArr != null ? bottomSheetItemArr.length : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OptionViewHolder optionViewHolder = (OptionViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(optionViewHolder, "holder");
        BottomSheetItem[] bottomSheetItemArr = this.options;
        // Binding only happens for positions below getItemCount, which is zero when options is
        // null.
        kotlin.jvm.internal.Intrinsics.checkNotNull(bottomSheetItemArr);
        BottomSheetItem bottomSheetItem = bottomSheetItemArr[i];
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheetItem, "item");
        optionViewHolder.item = bottomSheetItem;
        MultiRoleAdapter binding = optionViewHolder.binding;
        ((TextView) binding.secondView).setText(bottomSheetItem.title);
        // An iconRes of zero means no icon, so no start drawable is set.
        int iconRes = bottomSheetItem.iconRes;
        if (iconRes != 0) {
            ((TextView) binding.secondView).setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
        // Only enabled items get a click listener and their own text color. Disabled items use one
        // fixed color resource and stay unclickable.
        if (bottomSheetItem.enabled) {
            TextView textView = (TextView) binding.secondView;
            View itemView = optionViewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            textView.setTextColor(ViewUtils.getColor(itemView, bottomSheetItem.textColorRes));
            optionViewHolder.itemView.setOnClickListener(new com.google.android.material.datepicker.p_2(24, optionViewHolder));
        } else {
            TextView textView = (TextView) binding.secondView;
            View itemView = optionViewHolder.itemView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            textView.setTextColor(ViewUtils.getColor(itemView, 2131100637));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558649, viewGroup, false);
        // The text view is required; a layout without it fails at creation with an exception
        // naming the missing id.
        TextView textView = (TextView) x.s_2.o(inflate, R.id.textView);
        if (textView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            return new OptionViewHolder(new MultiRoleAdapter(constraintLayout, textView, 21), this);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.textView)));
    }
}
