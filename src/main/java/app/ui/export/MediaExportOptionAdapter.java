/*
 * Shows media export options in a RecyclerView list, using MediaExportOptionDiffCallback to diff
 * updates. onCreateViewHolder inflates item_clinical_record through data binding and wraps it in a
 * MediaExportOptionViewHolder together with the selection callback. onBindViewHolder fills in each
 * row and disables options that were already exported.
 */
package app.ui.export;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.ItemLabelBinding;



import kotlin.jvm.functions.Function1;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.models.MediaExportOption;

import kotlin.jvm.internal.Intrinsics;

public final class MediaExportOptionAdapter extends ListAdapter {
    public final Function1 onOptionSelected;

    public MediaExportOptionAdapter(Function1 onOptionSelected) {
        super(new MediaExportOptionDiffCallback());
        this.onOptionSelected = onOptionSelected;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder comes from onCreateViewHolder, so this cast matches what the adapter
        // creates.
        MediaExportOptionViewHolder mediaExportOptionViewHolder =
                (MediaExportOptionViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(mediaExportOptionViewHolder, "holder");
        Object itemAtIndex = getItem(position);
        Intrinsics.checkNotNullExpressionValue(itemAtIndex, "getItem(...)");
        MediaExportOption mediaExportOption = (MediaExportOption) itemAtIndex;
        ItemLabelBinding binding = mediaExportOptionViewHolder.binding;
        // Builds the label as "<option name> - <company name>". For example, "Scans - Acme" for
        // option Scans of company Acme.
        binding.labelText.setText(mediaExportOption.getName() + " - " +
                mediaExportOption.getCompany().getName());
        // An option already exported is shown disabled, both on the row container and on its
        // label.
        boolean enabled = !mediaExportOption.getExported();
        View container = binding.rootLayout;
        container.setEnabled(enabled);
        binding.labelText.setEnabled(!mediaExportOption.getExported());
        // The click passes this row's option to the holder's callback, which is the adapter's own
        // onOptionSelected. Android does not deliver taps to a disabled view, so exported rows do
        // not reach it.
        container.setOnClickListener(view -> mediaExportOptionViewHolder.onOptionSelected.invoke(mediaExportOption));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int bindingDefault = ItemLabelBinding.DEFAULT_VALUE;
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.sMapper;
        ItemLabelBinding itemLabelBinding = (ItemLabelBinding)
                androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_clinical_record,
                        viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(itemLabelBinding, "inflate(...)");
        Function1 onOptionSelected = this.onOptionSelected;
        return new MediaExportOptionViewHolder(itemLabelBinding, onOptionSelected);
    }
}
