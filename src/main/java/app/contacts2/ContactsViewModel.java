/*
 * Holds contacts screen state in two state flows: contactsState carries a ViewState that starts at
 * ViewStateNone, and selectedState carries a list of contacts that starts empty. toggleContact
 * builds a new list in which the contact with a given id has its isSelected flag flipped.
 * SelectionCheckedListener applies it to both flows inside compare-and-set loops.
 */
package app.contacts2;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.consent.state.ViewStateNone;

import app.contacts.ContactsService;

import app.ui.conversation.ConversationScreensKt;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

public final class ContactsViewModel extends ViewModel {
    public final ContactsService contactsService;
    public final FlagHolder analytics;
    public final MutableStateFlow contactsState;
    public final MutableStateFlow contactsStateFlow;
    public final MutableStateFlow selectedState;
    public final MutableStateFlow selectedStateFlow;
    public List contacts;

    public ContactsViewModel(ContactsService contactsService, FlagHolder analytics) {
        ConversationScreensKt.checkParameterNotNull(contactsService, "contactsService");
        ConversationScreensKt.checkParameterNotNull(analytics, "analytics");
        this.contactsService = contactsService;
        this.analytics = analytics;
        // contactsState and contactsStateFlow are the same flow object, so anything written
        // through one is seen through the other; selectedState and selectedStateFlow are paired
        // the same way.
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(ViewStateNone.instance);
        this.contactsState = mutableStateFlow;
        this.contactsStateFlow = mutableStateFlow;
        List list = CollectionsKt.emptyList();
        MutableStateFlow mutableStateFlow2 = StateFlowKt.MutableStateFlow(list);
        this.selectedState = mutableStateFlow2;
        this.selectedStateFlow = mutableStateFlow2;
    }

    /**
     * Returns a new list and leaves the input unchanged. Any contact whose id equals
     * contactToToggle.id is replaced by a copy with isSelected inverted, and every other contact
     * is reused as is. Example: with ids [1, 2, 3] and only 2 selected, toggling id 2 returns [1,
     * 2, 3] with nothing selected. Matching uses only the id, so a stale contactToToggle still
     * flips the current entry's flag. If no id matches, the result is equal to the input.
     */
    public static ArrayList toggleContact(List contacts, SelectableLocalContact contactToToggle) {
        Iterable contacts2 = contacts;
        // Used as the capacity hint: the collection's size, or 10 when the input is not a
        // Collection.
        int itemSize = CollectionsKt.collectionSizeOrDefault(contacts2, 10);
        ArrayList result = new ArrayList(itemSize);
        for (SelectableLocalContact selectableLocalContact : (Iterable<SelectableLocalContact>) contacts2) {
            if (selectableLocalContact.id == contactToToggle.id) {
                boolean z = !selectableLocalContact.isSelected;
                int i = selectableLocalContact.id;
                List list = selectableLocalContact.phoneNumbers;
                ConversationScreensKt.checkParameterNotNull(list, "phoneNumbers");
                List list2 = selectableLocalContact.emails;
                ConversationScreensKt.checkParameterNotNull(list2, "emails");
                List list3 = list2;
                String str = selectableLocalContact.photoUri;
                String str2 = selectableLocalContact.initials;
                boolean z2 = selectableLocalContact.isPreSelected;
                // The copy keeps isPreSelected and every other field; only the selection flag
                // differs.
                SelectableLocalContact selectableLocalContact2 = new SelectableLocalContact(z, z2, i, selectableLocalContact.primaryName, selectableLocalContact.secondaryName, str, str2, list, list3);
                selectableLocalContact = selectableLocalContact2;
            }
            result.add(selectableLocalContact);
        }
        return result;
    }
}
