/*
 * Shows paged patient file items in rows. Each row holds a creation date, an optional patient id,
 * a file name and a tap action. onCreateViewHolder inflates the row and checks that each required
 * child exists before wrapping them in a binding with variant 4. onBindViewHolder fills that
 * binding for the item at a position and leaves placeholders untouched. A tap sends the file's id
 * to the click handler that each holder receives from this adapter.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import app.patientfile.PatientFileItem;
import app.ui.binding.DirectoryItemBinding;
import app.ui.conversation.ConversationScreensKt;


import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

import patient.PatientFileViewHolder;

import androidx.viewbinding.ViewBindings;

public final class PatientListAdapter extends PagingDataAdapter<PatientFileItem, PatientFileViewHolder> {
    /**
     * Passed to each holder at creation; the bind step calls it through the holder.
     */
    public final Function1 onItemClick;

    public PatientListAdapter(Function1 onItemClick) {
        // The diff callback matches rows by file id and compares contents by full equality.
        super((DiffUtil.ItemCallback) new PatientDiffCallback());
        this.onItemClick = onItemClick;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(PatientFileViewHolder patientFileViewHolder, int i) {
        ConversationScreensKt.checkParameterNotNull(patientFileViewHolder, "holder");
        PatientFileItem patientFileItem = getItem(i);
        // The paging library returns null for items not yet loaded, and such rows are left as they
        // are.
        if (patientFileItem != null) {
            DirectoryItemBinding directoryItemBinding = patientFileViewHolder.item;
            ((TextView) directoryItemBinding.createdOnText).setText(patientFileItem.createdOn);
            TextView textView = (TextView) directoryItemBinding.patientIdTextView;
            ConversationScreensKt.requireNotNullConcat(textView, "patientIdTextView");
            String patientUID = patientFileItem.patientUID;
            // A blank id, meaning empty or whitespace only, hides the view; the text is still set,
            // so a hidden view holds the blank value.
            ViewUtils2.setVisible(textView, !StringsKt.isBlank(patientUID));
            textView.setText(patientUID);
            ((TextView) directoryItemBinding.fileNameText).setText(patientFileItem.fileName);
            ViewGroup root = directoryItemBinding.root;
            View rootView;
            // Both branches cast the root to ConstraintLayout, so every variant yields the same
            // root.
            switch (directoryItemBinding.variant) {
                case 4:
                    rootView = (ConstraintLayout) root;
                    break;
                default:
                    rootView = (ConstraintLayout) root;
                    break;
            }
            // Set on each bind so the listener carries the item currently shown in a recycled
            // holder.
            // A tap hands the file's id to the holder's callback.
            rootView.setOnClickListener(view -> patientFileViewHolder.onPatientFileClicked.invoke(patientFileItem.id));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final PatientFileViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ConversationScreensKt.checkParameterNotNull(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558725, viewGroup, false);
        // missingId is updated before each lookup, so the exception names the first required child
        // that is absent.
        int missingId = 2131362279;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362279);
        if (textView != null) {
            missingId = 2131362347;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131362347);
            if (textView2 != null) {
                missingId = 2131363060;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131363060);
                if (textView3 != null) {
                    missingId = 2131363084;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, 2131363084);
                    if (imageView != null) {
                        // Variant 4 here is the value the bind step switches on.
                        return new PatientFileViewHolder(new DirectoryItemBinding((ConstraintLayout) inflate, textView, textView2, textView3, imageView, 4), this.onItemClick);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
