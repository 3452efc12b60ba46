/*
 * Click handler for contact actions on the contact conversation screen; the action code chosen at
 * construction selects what a click does. Code 0 opens a bottom sheet titled with the contact's
 * formatted full name, listing one item keyed by the contact id. Code 1 opens the phone dialer
 * with the contact's number filled in. Any other code asks the navigator to compose an email to
 * the contact's address. Each branch reads the context or child fragment manager from the fragment
 * at click time, so the fragment must be attached when a click arrives.
 */
package app.contactdetails;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

import app.dialog.BottomSheetDialog2;
import app.dialog.BottomSheetItem;


import app.ui.conversation.ConversationScreensKt;

import navigation.IntentNavigator;
import navigation.Navigator2;

import nz.co.dravonia.app.infrastructure.models.Contact;
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter;

public final class ContactActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, or any other value, which falls through to the email
     * branch.
     */
    public final int action;
    public final Contact contact;
    public final ContactConversationFragment fragment;

    public ContactActionClickListener(ContactConversationFragment contactConversationFragment, Contact contact, int action) {
        this.action = action;
        this.fragment = contactConversationFragment;
        this.contact = contact;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Contact contact = this.contact;
        ContactConversationFragment contactConversationFragment = this.fragment;
        switch (action) {
            case 0:
                int i2 = ContactConversationFragment.FIRST_INDEX;
                ConversationScreensKt.checkParameterNotNull(contactConversationFragment, "this$0");
                ConversationScreensKt.checkParameterNotNull(contact, "$contact");
                // The sheet's items are collected in a list and copied into an array for
                // newInstance; here the list holds a single entry.
                ArrayList arrayList = new ArrayList();
                String strId = contact.getId();
                String string = contactConversationFragment.getString(2132017450);
                ConversationScreensKt.requireNotNullConcat(string, "getString(...)");
                arrayList.add(new BottomSheetItem(strId, string, 0, false, 2131100589, 28));
                String dialogTag = BottomSheetDialog2.TAG;
                String strFormatFullName = PersonNameFormatter.formatFullName(contact);
                BottomSheetItem[] items = (BottomSheetItem[]) arrayList.toArray(new BottomSheetItem[0]);
                BottomSheetDialog2.newInstance(strFormatFullName, Arrays.copyOf(items, items.length)).show(contactConversationFragment.getChildFragmentManager(), null);
                break;
            case 1:
                int i3 = ContactConversationFragment.FIRST_INDEX;
                ConversationScreensKt.checkParameterNotNull(contactConversationFragment, "this$0");
                ConversationScreensKt.checkParameterNotNull(contact, "$contact");
                // Fails fast when the navigator field was never injected; if throwUninitialized
                // returns, the throw null still ends the branch with a NullPointerException.
                if (contactConversationFragment.navigator == null) {
                    ConversationScreensKt.throwUninitialized("navigator");
                    throw null;
                }
                Context contextRequireContext = contactConversationFragment.requireContext();
                ConversationScreensKt.requireNotNullConcat(contextRequireContext, "requireContext(...)");
                String phoneNumber = contact.getPhoneNumber();
                ConversationScreensKt.checkParameterNotNull(phoneNumber, "phoneNumber");
                Intent intent = new Intent("android.intent.action.DIAL");
                // The number is appended to the tel: scheme unchanged, so "+64 21" becomes the
                // data URI tel:+64 21. The dialer opens with it filled in and does not place the
                // call.
                intent.setData(Uri.parse("tel:".concat(phoneNumber)));
                IntentNavigator.startActivitySafely(contextRequireContext, intent);
                break;
            default:
                int i4 = ContactConversationFragment.FIRST_INDEX;
                ConversationScreensKt.checkParameterNotNull(contactConversationFragment, "this$0");
                ConversationScreensKt.checkParameterNotNull(contact, "$contact");
                Navigator2 navigator22 = contactConversationFragment.navigator;
                if (navigator22 == null) {
                    ConversationScreensKt.throwUninitialized("navigator");
                    throw null;
                }
                Context contextRequireContext2 = contactConversationFragment.requireContext();
                ConversationScreensKt.requireNotNullConcat(contextRequireContext2, "requireContext(...)");
                ((IntentNavigator) navigator22).composeEmailTo(contextRequireContext2, contact.getEmail());
                break;
        }
    }
}
