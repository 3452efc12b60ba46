/*
 * Reacts to a row checkbox change by toggling the bound contact's selection in the contacts view
 * model, in both the screen state and the selected list. The isChecked argument is not read; the
 * listener flips the stored flag instead. It therefore depends on the adapter detaching it before
 * calling setChecked on the checkbox.
 */
package app.contacts2;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.consent.state.ViewState;

import app.ui.conversation.ConversationScreensKt;

import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

public final class SelectionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ContactsAdapter adapter;
    public final SelectableLocalContact contact;

    public SelectionCheckedListener(ContactsAdapter adapter, SelectableLocalContact contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ContactsAdapter contactsAdapter = this.adapter;
        ContactsAdapter contactsAdapter2 = contactsAdapter;
        ConversationScreensKt.checkParameterNotNull(contactsAdapter2, "this$0");
        // contact is the snapshot taken when the row was bound; toggleContact matches by id, so it
        // is the current list entry's flag that gets flipped, not this snapshot's.
        SelectableLocalContact selectableLocalContact = this.contact;
        SelectableLocalContact item = selectableLocalContact;
        ConversationScreensKt.requireNotNull(item);
        // The adapter's callback must be the InviteContactsFragment, whose view model holds both
        // state flows.
        InviteContactsFragment inviteContactsFragment = (InviteContactsFragment) contactsAdapter2.callback;
        inviteContactsFragment.getClass();
        ContactsViewModel contactsViewModel = inviteContactsFragment.getContactsViewModel();
        ContactsViewModel contactsViewModel2 = contactsViewModel;
        MutableStateFlow mutableStateFlow;
        Object value;
        ViewState uiState;
        // Read, transform, then compareAndSet: if another update changed contactsState between
        // getValue and compareAndSet, the loop runs again on the new value. Only a ResultState is
        // rebuilt; any other state is written back unchanged, which succeeds at once.
        do {
            mutableStateFlow = contactsViewModel2.contactsState;
            value = mutableStateFlow.getValue();
            uiState = (ViewState) value;
            if (uiState instanceof ResultState) {
                ArrayList toggled = ContactsViewModel.toggleContact(((ResultState) uiState).contacts, item);
                uiState = new ResultState(toggled);
            }
        } while (!mutableStateFlow.compareAndSet(value, uiState));
        MutableStateFlow mutableStateFlow2;
        Object selected;
        // selectedState uses the same retry loop; toggleContact only flips entries already present
        // in that list and never adds one.
        do {
            mutableStateFlow2 = contactsViewModel2.selectedState;
        } while (!mutableStateFlow2.compareAndSet(selected = mutableStateFlow2.getValue(), ContactsViewModel.toggleContact((List) selected, item)));
    }
}
