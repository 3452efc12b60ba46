/*
 * Shows consent forms in a RecyclerView, newest first, with one ConsentViewHolder per form.
 * updateItems sorts the incoming forms and diffs them against the current items with
 * ConsentFormDiffCallback. It sends the resulting notices to this adapter, and only after that
 * does it replace the items. Each created holder receives the adapter's listener, so every row
 * reports to the same callback.
 */
package app.ui.adapters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.consent.ConsentViewHolder;
import nz.co.dravonia.app.infrastructure.models.ConsentForm;

public class ConsentFormAdapter extends RecyclerView.Adapter {
    public final ConsentCallback listener;
    /**
     * The forms on screen, in display order. updateItems is the only code here that changes this
     * list, and RecyclerView positions index straight into it.
     */
    public final ArrayList items;

    public ConsentFormAdapter(ConsentCallback consentCallback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(consentCallback, "listener");
        this.listener = consentCallback;
        this.items = new ArrayList();
    }

    public ConsentCallback getListener() {
        return this.listener;
    }

    /**
     * Binds the form at position i. An index at or past items.size() throws from ArrayList.get.
     */
    public void bindConsentForm(ConsentViewHolder consentViewHolder, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(consentViewHolder, "holder");
        Object obj = this.items.get(i);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        ConsentForm consentForm = (ConsentForm) obj;
        consentViewHolder.bind(consentForm, false);
    }

    public ConsentViewHolder inflateHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ConsentCallback listener2 = getListener();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener2, "callback");
        // The row is inflated with the parent for layout parameters but is not attached, because
        // RecyclerView attaches rows itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558698, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new ConsentViewHolder(inflate, listener2);
    }

    public final void updateItems(List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "consentForms");
        // Incoming forms are sorted before diffing, so the displayed order comes from the
        // comparator, not the caller's order.
        // Newest first by creation time; forms without a time go last.
        List sortedWith = kotlin.collections.CollectionsKt.sortedWith((Iterable) list,
                java.util.Comparator.comparing((ConsentForm form) -> form.getCreatedOnUtc(), java.util.Comparator.nullsLast(java.util.Comparator.<java.util.Date>reverseOrder())));
        // The diff reads this same list as its old side, so the list must stay untouched until
        // calculateDiff has finished. Clearing it first would make every new form look like an
        // insert.
        ArrayList arrayList = this.items;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList, "oldItems");
        ConsentFormDiffCallback consentFormDiffCallback = new ConsentFormDiffCallback();
        consentFormDiffCallback.oldItems = arrayList;
        consentFormDiffCallback.newItems = sortedWith;
        androidx.recyclerview.widget.DiffUtil.calculateDiff(consentFormDiffCallback).dispatchUpdatesTo(new androidx.recyclerview.widget.AdapterListUpdateCallback(this));
        // The contents are replaced in place, which keeps the single list instance that
        // getItemCount and bindConsentForm read.
        arrayList.clear();
        arrayList.addAll((Collection) sortedWith);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindConsentForm((ConsentViewHolder) viewHolder, i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateHolder(viewGroup, i);
    }
}
