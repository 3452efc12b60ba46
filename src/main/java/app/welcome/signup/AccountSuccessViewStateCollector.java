/*
 * Reacts to values from three flows of the account-success screen, with the action code fixed at
 * construction choosing the branch. Action 0 handles the outcome of adding contacts. Success shows
 * a pluralised snackbar and forwards the count, loading swaps the next button for a progress bar,
 * and an error swaps them back and shows a message. Action 1 treats the value as search text,
 * filters the contacts and collapses the app bar. Any other code treats the value as the contact
 * list state and updates the search field, buttons and selection header, then replaces the next
 * button's click handler. Every branch returns Unit.
 */
package app.welcome.signup;

import kotlin.collections.CollectionsKt;

import app.connections2.ContactsAddedSuccess;

import app.consent.state.ViewState;
import app.consent.state.ViewStateError;
import app.consent.state.ViewStateLoading;

import app.contacts2.ResultState;
import app.contacts2.SelectableLocalContact;


import kotlinx.coroutines.flow.FlowCollector;

import app.media.MediaComponents;

import app.ui.conversation.ConversationScreensKt;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.utils.AppUtils;
import nz.co.dravonia.app.ui.welcome.signup.AccountSuccessFragment;

public final class AccountSuccessViewStateCollector implements FlowCollector {
    // Selects which flow this collector handles
    public final int action;
    public final AccountSuccessFragment fragment;

    /**
     * Values other than 0 and 1 all fall into the contact-list branch.
     */
    public AccountSuccessViewStateCollector(AccountSuccessFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        AccountSuccessFragment accountSuccessFragment = this.fragment;
        switch (this.action) {
            case 0: {
                Object viewState = obj;
                // Other state types reaching this branch leave the screen unchanged.
                if (viewState instanceof ContactsAddedSuccess) {
                    Resources resources = accountSuccessFragment.getResources();
                    ContactsAddedSuccess contactsAddedSuccess = (ContactsAddedSuccess) viewState;
                    int count = contactsAddedSuccess.contactsAdded;
                    // The count both picks the plural form and fills the placeholder, so 1 and 5
                    // give different wordings of the same message.
                    String quantityString = resources.getQuantityString(2131886097, count, Integer.valueOf(count));
                    ConversationScreensKt.requireNotNullConcat(quantityString, "getQuantityString(...)");
                    // The snackbar is shown before the fragment is told how many contacts were
                    // added.
                    AppUtils.showSnackbar(0, accountSuccessFragment, quantityString);
                    accountSuccessFragment.onContactsAdded(contactsAddedSuccess.contactsAdded);
                } else if (viewState instanceof ViewStateLoading) {
                    View progressBar = accountSuccessFragment.getBinding().progressBar;
                    ConversationScreensKt.requireNotNullConcat(progressBar, "progressBar");
                    // 0 is View.VISIBLE and 8 is View.GONE, so while loading only the progress bar
                    // is visible.
                    progressBar.setVisibility(0);
                    View next = accountSuccessFragment.getBinding().nextButton;
                    ConversationScreensKt.requireNotNullConcat(next, "next");
                    next.setVisibility(8);
                } else if (viewState instanceof ViewStateError) {
                    View progressBar = accountSuccessFragment.getBinding().progressBar;
                    ConversationScreensKt.requireNotNullConcat(progressBar, "progressBar");
                    progressBar.setVisibility(8);
                    View next = accountSuccessFragment.getBinding().nextButton;
                    ConversationScreensKt.requireNotNullConcat(next, "next");
                    next.setVisibility(0);
                    String string = accountSuccessFragment.getString(2132017596);
                    ConversationScreensKt.requireNotNullConcat(string, "getString(...)");
                    AppUtils.showSnackbar(0, accountSuccessFragment, string);
                }
                return unit;
            }
            case 1:
                // The cast expects a CharSequence; a null emission throws a NullPointerException
                // here.
                accountSuccessFragment.filterContacts(((CharSequence) obj).toString());
                accountSuccessFragment.getBinding().appBar.setExpanded(false);
                return unit;
            default: {
                // A value that is not a ResultState is treated like an empty contact list.
                ResultState resultState = obj instanceof ResultState ? (ResultState) obj : null;
                List contacts = resultState != null ? resultState.contacts : null;
                boolean z = false;
                if (contacts != null && !contacts.isEmpty()) {
                    z = true;
                }
                int i = AccountSuccessFragment.INITIAL_STATE;
                View searchView = accountSuccessFragment.getBinding().searchView;
                ConversationScreensKt.requireNotNullConcat(searchView, "searchView");
                int visibility;
                if (!z) {
                    CharSequence query = accountSuccessFragment.getBinding().searchView.getQuery();
                    ConversationScreensKt.requireNotNullConcat(query, "getQuery(...)");
                    // With no contacts, the search field is visible only while it holds a query.
                    // An empty query gives 8 (GONE), while "ab" gives 0 (VISIBLE), so a query that
                    // matches nothing leaves the field on screen.
                    visibility = query.length() <= 0 ? 8 : 0;
                } else {
                    visibility = 0;
                }
                searchView.setVisibility(visibility);
                // The skip button, next button and empty text change only when contacts exist; an
                // empty list does not reverse them here.
                if (z) {
                    View button = accountSuccessFragment.getBinding().skipButton;
                    ConversationScreensKt.requireNotNullConcat(button, "skip");
                    button.setVisibility(8);
                    View button2 = accountSuccessFragment.getBinding().nextButton;
                    ConversationScreensKt.requireNotNullConcat(button2, "next");
                    button2.setVisibility(0);
                    accountSuccessFragment.getBinding().emptyText.setText(accountSuccessFragment.getString(R.string.no_contacts));
                }
                if (resultState != null) {
                    List<SelectableLocalContact> contacts2 = resultState.contacts;
                    if (contacts2 != null) {
                        Iterable<SelectableLocalContact> iterable = contacts2;
                        ArrayList arrayList = new ArrayList();
                        // Keeps only the contacts the user has ticked, in list order.
                        for (SelectableLocalContact selectableLocalContact : iterable) {
                            if (selectableLocalContact.isSelected) {
                                arrayList.add(selectableLocalContact);
                            }
                        }
                        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            SelectableLocalContact selectableLocalContact2 = (SelectableLocalContact) it.next();
                            // toSelectableContact is called statically, so the injected mapper is
                            // only checked for null. The check throws the uninitialized-property
                            // error if injection has not happened.
                            if (accountSuccessFragment.selectableLocalContactMapper != null) {
                                arrayList2.add(MediaComponents.toSelectableContact(selectableLocalContact2));
                            } else {
                                ConversationScreensKt.throwUninitialized("selectableLocalContactMapper");
                                throw null;
                            }
                        }
                        boolean z3 = arrayList2.isEmpty() ? false : true;
                        // For example, two selected contacts give a header for 2 and an invite
                        // label on the next button, while zero clears the header and shows
                        // continue.
                        if (z3) {
                            accountSuccessFragment.getBinding().selectionText.setText(accountSuccessFragment.getResources().getQuantityString(R.plurals.contacts_selected_header, arrayList2.size(), Integer.valueOf(arrayList2.size())));
                            accountSuccessFragment.getBinding().nextButton.setText(accountSuccessFragment.getString(R.string.invite_contacts));
                        } else {
                            accountSuccessFragment.getBinding().selectionText.setText((CharSequence) null);
                            accountSuccessFragment.getBinding().nextButton.setText(accountSuccessFragment.getString(R.string.str_continue));
                        }
                        // A new listener is set on every emission, holding the current flag and
                        // mapped list, so a click acts on the latest selection.
                        accountSuccessFragment.getBinding().nextButton.setOnClickListener(new AccountSuccessNextClickListener(z3, accountSuccessFragment, arrayList2));
                    }
                }
                return unit;
            }
        }
    }
}
