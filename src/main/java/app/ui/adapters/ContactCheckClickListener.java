/*
 * Handles a tap on a contact row by flipping the row's checkbox and updating the adapter's
 * selectedIds and disabledIds sets. It decides using flags that ContactListAdapter captured when
 * it bound the row. The adapter builds one instance per bind and attaches it to the row's root
 * layout, so the flags describe the row at bind time, not the sets' current content. After a
 * selection change it reports the new state through onCheckedChanged when that is set. On every
 * tap it then calls onItemClick when that is set.
 */
package app.ui.adapters;

import android.view.View;

import app.ui.binding.ProfileItemBinding2;

import kotlin.collections.SetsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import nz.co.dravonia.app.infrastructure.models.Contact;

public final class ContactCheckClickListener implements View.OnClickListener {
    public final ContactViewHolder holder;
    public final boolean multiSelect;
    public final boolean wasChecked;
    public final ContactListAdapter adapter;
    public final Contact contact;
    public final boolean wasSelected;

    public ContactCheckClickListener(ContactViewHolder holder, boolean multiSelect, boolean wasChecked, ContactListAdapter adapter, Contact contact, boolean wasSelected) {
        this.holder = holder;
        this.multiSelect = multiSelect;
        this.wasChecked = wasChecked;
        this.adapter = adapter;
        this.contact = contact;
        this.wasSelected = wasSelected;
    }

    @Override
    public final void onClick(View view) {
        ContactViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        ContactListAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Contact contact = this.contact;
        Intrinsics.checkNotNullParameter(contact, "$contact");

        ProfileItemBinding2 binding = holder.binding;
        // The new state is the opposite of what the box shows now; for example, a box showing
        // checked yields false.
        boolean isChecked = !binding.checkBox.isChecked();
        Function2<Contact, Boolean, Unit> onCheckedChanged = adapter.onCheckedChanged;

        // A checked row is only toggled off when its id is also in the second set
        if (this.multiSelect || !this.wasChecked) {
            binding.checkBox.setChecked(isChecked);
            // In this branch the id joins both sets when the box turns on and leaves both when it turns off.
            if (isChecked) {
                // SetsKt.plus and SetsKt.minus return new sets, so the fields are reassigned.
                // Adding an id already present, or removing one that is absent, leaves the content
                // unchanged.
                adapter.selectedIds = SetsKt.plus(adapter.selectedIds, contact.getId());
                adapter.disabledIds = SetsKt.plus(adapter.disabledIds, contact.getId());
            } else {
                adapter.selectedIds = SetsKt.minus(adapter.selectedIds, contact.getId());
                adapter.disabledIds = SetsKt.minus(adapter.disabledIds, contact.getId());
            }
            if (onCheckedChanged != null) {
                onCheckedChanged.invoke(contact, isChecked);
            }
        } else if (this.wasSelected) {
            binding.checkBox.setChecked(isChecked);
            adapter.disabledIds = SetsKt.minus(adapter.disabledIds, contact.getId());
            adapter.selectedIds = SetsKt.minus(adapter.selectedIds, contact.getId());
            if (onCheckedChanged != null) {
                onCheckedChanged.invoke(contact, isChecked);
            }
        }
        // Runs after any selection update, so the item callback sees the sets already changed.
        Function1<Contact, Unit> listener = adapter.onItemClick;
        if (listener != null) {
            listener.invoke(contact);
        }
    }
}
