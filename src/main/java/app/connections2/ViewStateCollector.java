/*
 * Flow collector for AddColleaguesFragment, with selector choosing one of three handlers for each
 * emitted value. Selector 0 shows the done button only for a ResultState. Selector 1 splits a list
 * of SelectableLocalContact into selected contacts and pre-selected ones that are no longer
 * selected, then points the done button at both lists. Any other selector passes the emitted text
 * to the fragment's filterContacts. Selectors 0 and 1 need the fragment's binding to be set.
 */
package app.connections2;

import android.widget.Button;

import app.consent.state.ViewState;
import app.contacts2.ResultState;
import app.contacts2.SelectableLocalContact;
import app.media.MediaComponents;
import nz.co.dravonia.app.databinding.FragmentSearchColleaguesBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

public final class ViewStateCollector implements FlowCollector {
    // Picks which of the merged collectors runs
    public final int selector;
    /**
     * The handlers use this fragment's binding, its mapper field and its filterContacts.
     */
    public final AddColleaguesFragment owner;

    public ViewStateCollector(AddColleaguesFragment addColleaguesFragment, int i) {
        this.selector = i;
        this.owner = addColleaguesFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.selector) {
            case 0: {
                ViewState viewState = (ViewState) obj;
                FragmentSearchColleaguesBinding mainActivityBinding = this.owner.binding;
                if (mainActivityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Button button = mainActivityBinding.done;
                Intrinsics.checkNotNullExpressionValue(button, "done");
                // Any ViewState other than a ResultState hides the button.
                ViewUtils2.setVisible(button, viewState instanceof ResultState);
                return unit;
            }
            case 1: {
                Iterable iterable = (List) obj;
                ArrayList arrayList = new ArrayList();
                // First pass: keep the contacts that are selected now.
                for (Object obj3 : iterable) {
                    if (((SelectableLocalContact) obj3).isSelected) {
                        arrayList.add(obj3);
                    }
                }
                // Sized to the number kept; each kept contact is converted with
                // MediaComponents.toSelectableContact.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                for (SelectableLocalContact selectableLocalContact2 : (ArrayList<SelectableLocalContact>) arrayList) {
                    // The mapper field must be set before a non-empty selection arrives; an empty
                    // selection never reaches this check.
                    if (this.owner.selectableLocalContactMapper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectableLocalContactMapper");
                        throw null;
                    }
                    arrayList2.add(MediaComponents.toSelectableContact(selectableLocalContact2));
                }
                ArrayList arrayList3 = new ArrayList();
                for (Object obj4 : iterable) {
                    SelectableLocalContact selectableLocalContact3 = (SelectableLocalContact) obj4;
                    // Second pass: keep contacts that were pre-selected but are now unchecked.
                    // Example: A selected, B pre-selected and unchecked, C neither gives selected
                    // [A] and deselected [B].
                    if (!selectableLocalContact3.isSelected && selectableLocalContact3.isPreSelected) {
                        arrayList3.add(obj4);
                    }
                }
                ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList3, 10));
                for (SelectableLocalContact selectableLocalContact4 : (ArrayList<SelectableLocalContact>) arrayList3) {
                    if (this.owner.selectableLocalContactMapper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("selectableLocalContactMapper");
                        throw null;
                    }
                    arrayList4.add(MediaComponents.toSelectableContact(selectableLocalContact4));
                }
                FragmentSearchColleaguesBinding mainActivityBinding2 = this.owner.binding;
                if (mainActivityBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Done is enabled only when at least one contact is selected; unchecking
                // pre-selected contacts alone leaves it disabled.
                mainActivityBinding2.done.setEnabled(!arrayList2.isEmpty());
                FragmentSearchColleaguesBinding mainActivityBinding3 = this.owner.binding;
                if (mainActivityBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A new listener replaces the old one on every emission, so done always acts on
                // the latest two lists.
                mainActivityBinding3.done.setOnClickListener(new ContactsDoneClickListener(this.owner, arrayList2, arrayList4));
                return unit;
            }
            default:
                // The emitted CharSequence is turned into a String before it reaches the fragment.
                this.owner.filterContacts(((CharSequence) obj).toString());
                return unit;
        }
    }
}
