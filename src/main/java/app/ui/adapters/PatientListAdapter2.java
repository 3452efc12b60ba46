/*
 * Lists patients as checkable rows, each backed by a PatientSelection that pairs a patient with
 * its isSelected flag. Binding builds a name line from the uid and names, a detail line from date
 * of birth and gender, a title from the data source, and the checkbox from isSelected. A tap keeps
 * at most one selection across all rows and writes the picked patient, or null, to the listener.
 * The adapter never adds to items itself; the list and its change notices come from outside.
 */
package app.ui.adapters;

import app.ui.binding.ItemCheckableBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.text.StringsKt;
import org.threeten.bp.format.DateTimeFormatter;

import nz.co.dravonia.app.infrastructure.models.PatientData;
import nz.co.dravonia.app.infrastructure.models.PatientDataSource;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils;

public final class PatientListAdapter2 extends RecyclerView.Adapter {
    /**
     * Holds PatientSelection objects; the bind and click code cast each entry to that class.
     */
    public final ArrayList items;
    /**
     * The click handler casts this to cylato.CylaToHolder to set patientData, so the listener
     * passed in must be one.
     */
    public final ItemEventListener listener;

    public PatientListAdapter2(ItemEventListener itemEventListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemEventListener, "onItemSelectionListener");
        this.listener = itemEventListener;
        this.items = new ArrayList();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CheckableItemViewHolder bindingViewHolder2 = (CheckableItemViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bindingViewHolder2, "holder");
        PatientSelection selection = (PatientSelection) this.items.get(i);
        PatientData patientData = selection.patientData;
        boolean selected = selection.isSelected;
        ItemCheckableBinding itemCheckableBinding = bindingViewHolder2.binding;
        Context context = null;
        View view = itemCheckableBinding != null ? itemCheckableBinding.getRoot() : null;
        if (view != null) {
            context = view.getContext();
        }
        // With no binding or root view there is no context for string resources, so the row is
        // left unbound.
        if (context != null) {
            TextView textView = itemCheckableBinding.statusText;
            String firstName = patientData.getFirstName();
            String lastName;
            String name;
            // When both names are non-blank, the uid, last name and first name go through one
            // resource. Otherwise a non-blank last name, or failing that a non-blank first name,
            // goes with the uid through a second resource. With neither name, the uid alone is
            // shown. For example, uid P12, last name Doe and a blank first name give the second
            // resource with P12 and Doe.
            if (firstName != null && !StringsKt.isBlank(firstName) && (lastName = patientData.getLastName()) != null && !StringsKt.isBlank(lastName)) {
                name = context.getString(2132018812, patientData.getUid(), patientData.getLastName(), patientData.getFirstName());
            } else {
                String str = patientData.getLastName();
                if (str == null || StringsKt.isBlank(str)) {
                    String firstName2 = patientData.getFirstName();
                    if (firstName2 == null || StringsKt.isBlank(firstName2)) {
                        name = patientData.getUid();
                    } else {
                        name = context.getString(2132018813, patientData.getUid(), patientData.getFirstName());
                    }
                } else {
                    name = context.getString(2132018813, patientData.getUid(), patientData.getLastName());
                }
            }
            textView.setText(name);
            String gender;
            String str2;
            // A date of birth plus a non-empty gender go through a combining resource. A date
            // alone shows as, for example, 05 Mar 1990, with the month name in the default locale.
            // A gender alone is shown as it is, and neither gives null.
            if (patientData.getDateOfBirth() != null && (gender = patientData.getGender()) != null && gender.length() != 0) {
                str2 = context.getString(2132017556, patientData.getDateOfBirth().format(DateTimeFormatter.ofPattern("dd MMM yyyy")), patientData.getGender());
            } else if (patientData.getDateOfBirth() != null) {
                str2 = patientData.getDateOfBirth().format(DateTimeFormatter.ofPattern("dd MMM yyyy"));
            } else {
                String gender2 = patientData.getGender();
                str2 = gender2 != null && gender2.length() != 0 ? patientData.getGender() : null;
            }
            TextView textView2 = itemCheckableBinding.detailText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "dateOfBirthGender");
            ViewUtils.setVisible(textView2, !(str2 == null || str2.length() == 0));
            textView2.setText(str2);
            PatientDataSource source = patientData.getSource();
            // A patient without a source shows no title text.
            itemCheckableBinding.titleText.setText(source != null ? source.getName() : null);
            // The checkbox only mirrors isSelected; its own clicks are not read here.
            itemCheckableBinding.checkBox.setChecked(selected);
            // Set again on every bind, so a recycled row's listener holds this row's holder and
            // patient.
            // A tap flips this row's selection, clears the others' and hands the picked patient (or none) to the
            // screen's holder, whose patient the screen's button returns (the first commit's row lambda).
            itemCheckableBinding.rootLayout.setOnClickListener(v -> {
                // For example, with A selected, tapping B sets picked to true, clears A, marks B
                // and stores B's patient. Tapping B again sets picked to false, clears every row
                // and stores null.
                boolean picked = !selection.isSelected;
                for (Object item : items) {
                    ((PatientSelection) item).isSelected = picked && item == selection;
                }
                ((cylato.CylaToHolder) listener).patientData = picked ? patientData : null;
                // Every row is rebound, because any row's checkbox may have changed.
                notifyDataSetChanged();
            });
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558906, viewGroup, false);
        kotlin.jvm.internal.Intrinsics.checkNotNull(inflate);
        return new CheckableItemViewHolder(inflate);
    }
}
