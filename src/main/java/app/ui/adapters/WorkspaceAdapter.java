/*
 * Shows Workspace items in a RecyclerView list, one row per workspace with name, department,
 * position, email and a verified badge, diffed through TypedDiffCallback(1). selectable is read
 * when a holder is created and frozen into it, while hideEmail is read on every bind. The two
 * flags therefore take effect at different times. Rows of a selectable holder hand their workspace
 * to onItemClick on tap; other rows are disabled.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewHolderTitleCaptionValueBinding;
import app.ui.conversation.ConversationScreensKt;

import kotlin.jvm.functions.Function1;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.models.Workspace;
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

import kotlin.text.StringsKt;

public final class WorkspaceAdapter extends ListAdapter<Workspace, WorkspaceAdapter.CallbackViewHolder> {

    /** A workspace row: its binding, the row's selection callback and whether it is selectable. */
    public static final class CallbackViewHolder extends RecyclerView.ViewHolder {
        public final ViewHolderTitleCaptionValueBinding binding;
        public final Function1 onSelect;
        /**
         * Copied from the adapter's selectable flag at creation; it decides the chevron, the
         * divider and whether the row takes clicks.
         */
        public final boolean selected;

        public CallbackViewHolder(ViewHolderTitleCaptionValueBinding binding, Function1 onSelect, boolean selected) {
            super(binding.getRoot());
            this.binding = binding;
            this.onSelect = onSelect;
            this.selected = selected;
        }
    }

    public final Function1 onItemClick;
    /**
     * Read at each bind, so set it before the list is bound or rebound for rows to pick it up.
     */
    public boolean hideEmail;
    /**
     * Starts true; a change reaches only holders created afterwards, since existing holders keep
     * their own copy.
     */
    public boolean selectable;

    public WorkspaceAdapter(Function1 onItemClick) {
        super((androidx.recyclerview.widget.DiffUtil.ItemCallback) new TypedDiffCallback(1));
        this.onItemClick = onItemClick;
        this.selectable = true;
    }

    @Override
    public final void onBindViewHolder(CallbackViewHolder callbackViewHolder, int i) {
        ConversationScreensKt.checkParameterNotNull(callbackViewHolder, "holder");
        Workspace item = getItem(i);
        // A null item returns early, leaving the holder with whatever it showed before.
        if (item == null) {
            return;
        }
        boolean hideEmail = this.hideEmail;
        String name = item.getName();
        String departmentName = item.getDepartmentName();
        String position = item.getPosition();
        String email = item.getEmail();
        ViewHolderTitleCaptionValueBinding binding = callbackViewHolder.binding;
        binding.companyName.setText(name);
        TextView departmentView = binding.subtitleView;
        departmentView.setText(departmentName);
        TextView positionView = binding.captionView;
        positionView.setText(position);
        TextView emailRow = binding.valueView;
        emailRow.setText(email);
        TextView titleRow = binding.companyName;
        ConversationScreensKt.requireNotNullConcat(titleRow, "companyName");
        ViewUtils2.setVisible(titleRow, !StringsKt.isBlank(name));
        // Blank text counts as absent: a department of "  " hides the subtitle row the same as
        // null does.
        ViewUtils2.setVisible(departmentView, departmentName != null && !StringsKt.isBlank(departmentName));
        ViewUtils2.setVisible(positionView, position != null && !StringsKt.isBlank(position));
        // Email needs three things: hideEmail off, a non-null value and non-blank text; hideEmail
        // true hides it even when present.
        ViewUtils2.setVisible(emailRow, !hideEmail && email != null && !StringsKt.isBlank(email));
        ImageView chevronImage = binding.chevronImage;
        ConversationScreensKt.requireNotNullConcat(chevronImage, "chevronImage");
        boolean selected = callbackViewHolder.selected;
        ViewUtils2.setVisible(chevronImage, selected);
        View divider = binding.divider;
        ConversationScreensKt.requireNotNullConcat(divider, "divider");
        ViewUtils2.setVisible(divider, selected);
        if (item.getVerificationStatus() == VerificationStatus.VERIFIED) {
            ViewUtils2.setEndIcon(titleRow, R.drawable.ic_badge_verified_workspace);
        } else {
            // Holders are reused, so the badge is cleared explicitly; otherwise an unverified
            // workspace could keep the icon from a verified one bound earlier.
            titleRow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        View rowView = binding.getRoot();
        // A holder's flag never changes, so a recycled holder always takes the same branch and
        // never needs re-enabling; the listener is replaced on each bind so it hands over the
        // current item.
        if (selected) {
            // A tap hands the row's workspace to the holder's callback; a null callback ignores it.
            rowView.setOnClickListener(view -> {
                if (callbackViewHolder.onSelect != null) {
                    callbackViewHolder.onSelect.invoke(item);
                }
            });
        } else {
            rowView.setEnabled(false);
        }
    }

    @Override
    public final CallbackViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        ConversationScreensKt.checkParameterNotNull(parent, "parent");
        boolean selectable = this.selectable;
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // Not attached to parent here; RecyclerView attaches the row itself.
        ViewHolderTitleCaptionValueBinding binding = ViewHolderTitleCaptionValueBinding.inflate(from, parent, false);
        Function1 onItemClick = this.onItemClick;
        return new CallbackViewHolder(binding, onItemClick, selectable);
    }
}
