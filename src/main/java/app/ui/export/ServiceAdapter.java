/*
 * Shows each ExportService as a label row in a RecyclerView and reports a tapped service through
 * one callback. onCreateViewHolder inflates a label binding and hands it, with the adapter's
 * callback, to a ServiceViewHolder; onBindViewHolder writes the service name and click listener
 * for the row's position. The adapter keeps the list it was given, so the row count follows that
 * list's size.
 */
package app.ui.export;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;
import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;

import app.ui.binding.ItemLabelBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import nz.co.dravonia.app.infrastructure.models.ExportService;

public final class ServiceAdapter extends RecyclerView.Adapter {
    public final ArrayList services;
    public final Function1 onServiceSelected;

    /**
     * The callback is stored as the Function1 that every created holder receives.
     */
    public ServiceAdapter(ArrayList services, Function1 onServiceSelected) {
        checkNotNullParameter(services, "services");
        this.services = services;
        // The callback is not checked here; a null one makes ServiceViewHolder throw when the
        // first row is created.
        this.onServiceSelected = onServiceSelected;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.services.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder serviceViewHolder, int i) {
        ServiceViewHolder serviceViewHolder2 = (ServiceViewHolder) serviceViewHolder;
        checkNotNullParameter(serviceViewHolder2, "holder");
        Object obj = this.services.get(i);
        // A null element in the list fails here, before any text is set.
        checkNotNullExpressionValue(obj, "get(...)");
        ExportService exportService = (ExportService) obj;
        ItemLabelBinding itemLabelBinding = serviceViewHolder2.binding;
        itemLabelBinding.labelText.setText(exportService.getName());
        // The listener is set again on every bind, so a recycled row always dispatches the service
        // it shows now, not the one bound before.
        // A tap hands this row's service to the holder's callback.
        itemLabelBinding.rootLayout.setOnClickListener(view -> serviceViewHolder2.onServiceSelected.invoke(exportService));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        checkNotNullParameter(viewGroup, "parent");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int none = ItemLabelBinding.DEFAULT_VALUE;
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.sMapper;
        // The row is inflated with attachToRoot false, since RecyclerView adds it to the parent
        // itself.
        ItemLabelBinding inflate = (ItemLabelBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131558650, viewGroup, false, null);
        checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ServiceViewHolder(inflate, this.onServiceSelected);
    }
}
