/*
 * A consent form list in which one form can be marked as chosen, built on ConsentFormAdapter and
 * reporting events to listener2. Every view type is inflated from list_item_pick_consent_form into
 * a ConsentItemViewHolder that receives listener2. Every bind goes through bindConsentForm, which
 * compares the row's position with the position of selectedForm in items. A new selectedForm value
 * reaches a row only when that row is next bound.
 */
package app.ui.adapters;

import app.consent.ConsentItemViewHolder;
import app.consent.ConsentViewHolder;
import app.ui.binding.ConsentFormItemBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.models.ConsentForm;

public final class SelectableConsentFormAdapter extends ConsentFormAdapter {
    public final ConsentFormEventListener listener2;
    /**
     * Null means no row is marked.
     */
    public ConsentForm selectedForm;

    public SelectableConsentFormAdapter(ConsentFormEventListener listener2) {
        super(listener2);
        Intrinsics.checkNotNullParameter(listener2, "listener");
        this.listener2 = listener2;
    }

    @Override
    public final ConsentCallback getListener() {
        return this.listener2;
    }

    @Override
    public final void bindConsentForm(ConsentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        boolean selected = false;
        ConsentForm consentForm = (ConsentForm) this.items.get(position);
        ConsentForm selectedForm = this.selectedForm;
        if (selectedForm != null) {
            Intrinsics.checkNotNull(selectedForm);
            // indexOf uses equals and returns the first match. With items [A, B, C] and
            // selectedForm B, only position 1 is marked. A form not in items gives -1 and marks
            // none, and of two equal forms only the first is marked.
            selected = this.items.indexOf(selectedForm) == position;
        }
        holder.bind(consentForm, selected);
    }

    @Override
    public final ConsentViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share one layout and holder type.
        return inflateItemHolder(parent);
    }

    public final ConsentItemViewHolder inflateItemHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ConsentFormItemBinding binding = (ConsentFormItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(
                LayoutInflater.from(parent.getContext()),
                R.layout.list_item_pick_consent_form,
                parent,
                false,
                null
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ConsentItemViewHolder vh = new ConsentItemViewHolder(root, this.listener2);
        return vh;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindConsentForm((app.consent.ConsentViewHolder) viewHolder, i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateItemHolder(viewGroup);
    }
}
