/*
 * Lists contacts as NetworkContactItem rows with an optional checkbox, keeping selection state in
 * two id sets. onBindViewHolder reads those sets and ContactCheckClickListener rewrites them on a
 * tap. onCreateViewHolder inflates item_contact into a ContactViewHolder that shares the adapter's
 * resolver. onBindViewHolder fills the row, restores the checkbox from selectedIds, decides
 * whether the box is enabled and attaches a fresh click handler that captures that state. Row
 * diffing is delegated to NetworkContactItemDiffCallback.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import app.ui.binding.ProfileItemBinding2;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.models.Contact;
import nz.co.dravonia.app.infrastructure.utils.Marker;

public final class ContactListAdapter extends ListAdapter {

    public final Marker resolver;
    public final boolean singleSelect;
    public final Function1 onItemClick;
    public final Function2<Contact, Boolean, Unit> onCheckedChanged;

    /**
     * Replaced rather than mutated by the click listener; ids present here render as checked.
     */
    public Set selectedIds;

    /**
     * An id here keeps a checked box enabled and lets the listener clear it.
     */
    public Set disabledIds;
    public final Set lockedIds;

    public ContactListAdapter(Marker resolver, Function1 onItemClick) {
        super(new NetworkContactItemDiffCallback());
        this.resolver = resolver;
        this.singleSelect = false;
        this.onItemClick = onItemClick;
        this.onCheckedChanged = null;

        this.selectedIds = SetsKt.emptySet();
        this.disabledIds = SetsKt.emptySet();
        this.lockedIds = SetsKt.emptySet();
    }

    @Override
    public final long getItemId(int position) {
        // The item id is the item's hashCode, or 0 for a null item, so two items with equal hashes
        // get equal ids.
        NetworkContactItem contactItem = (NetworkContactItem) getItem(position);
        return contactItem != null ? contactItem.hashCode() : 0;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View profileItemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_contact, viewGroup, false);
        Intrinsics.checkNotNull(profileItemView);
        Marker resolver = this.resolver;
        return new ContactViewHolder(profileItemView, resolver);
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int position) {
        ContactViewHolder holder = (ContactViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        NetworkContactItem contactItem = (NetworkContactItem) getItem(position);
        if (contactItem == null) return;

        Function2<Contact, Boolean, Unit> onCheckedChanged = this.onCheckedChanged;
        Contact contact = contactItem.contact;
        boolean single = this.singleSelect;

        // The checkbox is shown only when an onCheckedChanged callback exists and the item's
        // isInMyNetwork flag is set.
        boolean hasCheck = onCheckedChanged != null && contactItem.isInMyNetwork;
        holder.bind(contact, hasCheck, null);

        ProfileItemBinding2 binding = holder.binding;
        // Cleared before setChecked so that a listener left on a recycled view is not fired by
        // restoring the state.
        binding.checkBox.setOnCheckedChangeListener(null);

        boolean checked = this.selectedIds.contains(contact.getId());
        binding.checkBox.setChecked(checked);

        boolean disabled = this.disabledIds.contains(contact.getId());

        // allowChange becomes the listener's multiSelect flag; when single is true it is set to
        // true.
        boolean allowChange = single;
        if (single) {
            boolean lockedContainsId = this.lockedIds.contains(contact.getId());
            allowChange = true;
        }

        // Checked rows stay enabled only when they may still be toggled off
        binding.checkBox.setEnabled(allowChange || !checked || disabled);
        ContactCheckClickListener handler = new ContactCheckClickListener(
                holder,
                allowChange,
                checked,
                this,
                contact,
                disabled
        );
        // A new handler replaces the one from the row's previous bind, so every tap uses this
        // bind's flags.
        binding.rootLayout.setOnClickListener(handler);
    }
}
