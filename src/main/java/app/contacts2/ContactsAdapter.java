/*
 * Shows SelectableLocalContact values in a RecyclerView, letting ListAdapter diff each submitted
 * list with ContactDiffCallback. onCreateViewHolder inflates the row layout and looks up each
 * required child view in turn, throwing a NullPointerException that names the first missing one.
 * onBindViewHolder fills the name, avatar, first email and checkbox, then attaches a row click
 * listener and a SelectionCheckedListener that passes checkbox changes to the callback's view
 * model.
 */
package app.contacts2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import nz.co.dravonia.app.ui.widgets.UserAvatarBadgeView;

import kotlin.collections.CollectionsKt;

import androidx.viewbinding.ViewBindings;

import nz.co.dravonia.app.databinding.ItemLocalContactBinding;

import app.ui.conversation.ConversationScreensKt;

public final class ContactsAdapter extends ListAdapter {
    /**
     * Receives selection changes; SelectionCheckedListener casts it to InviteContactsFragment, so
     * the callback passed here must be that fragment.
     */
    public final ContactsAdapterCallback callback;

    public ContactsAdapter(ContactsAdapterCallback callback) {
        super(new ContactDiffCallback());
        ConversationScreensKt.checkParameterNotNull(callback, "callback");
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConversationScreensKt.checkParameterNotNull(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558661, parent, false);
        ConversationScreensKt.requireNotNull(view);
        ContactViewHolder holder = new ContactViewHolder(view);
        // id is moved forward before each lookup, so when a lookup returns null it already holds
        // the ID of the view that was missing and the error message below can name it.
        int id = 2131362328;
        TextView firstLabel = (TextView) ViewBindings.findChildViewById(view, 2131362328);
        if (firstLabel != null) {
            id = 2131362917;
            TextView secondLabel = (TextView) ViewBindings.findChildViewById(view, 2131362917);
            if (secondLabel != null) {
                id = 2131363224;
                UserAvatarBadgeView avatarView = (UserAvatarBadgeView) ViewBindings.findChildViewById(view, 2131363224);
                if (avatarView != null) {
                    // The inflated root is itself the row ConstraintLayout and is passed twice to
                    // the binding constructor, which is where binding.rowLayout, used for row
                    // clicks, comes from.
                    ConstraintLayout rowLayout = (ConstraintLayout) view;
                    id = 2131363387;
                    CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, 2131363387);
                    if (checkBox != null) {
                        holder.binding = new ItemLocalContactBinding(rowLayout, firstLabel, secondLabel, avatarView, rowLayout, checkBox);
                        return holder;
                    }
                }
            }
        }
        // id holds the first required child view that could not be found
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ContactViewHolder holder = (ContactViewHolder) viewHolder;
        ConversationScreensKt.checkParameterNotNull(holder, "holder");
        SelectableLocalContact item = (SelectableLocalContact) getItem(position);
        ItemLocalContactBinding appVersionWarningBinding = holder.binding;
        // The previous listener is removed before setChecked runs further down; without this, a
        // recycled row's listener would fire for the contact it was bound to earlier and toggle
        // that contact instead.
        appVersionWarningBinding.checkBox.setOnCheckedChangeListener(null);
        ConversationScreensKt.requireNotNull(item);
        TextView textView = appVersionWarningBinding.nameView;
        String str = item.secondaryName;
        String str2 = "";
        // A null secondary name becomes empty, so a contact named "Ann" with no second name shows
        // as "Ann " with a trailing space rather than "Ann null".
        if (str == null) {
            str = "";
        }
        textView.setText(item.primaryName + " " + str);
        UserAvatarBadgeView userAvatarBadgeView = appVersionWarningBinding.avatarView;
        ConversationScreensKt.requireNotNullConcat(userAvatarBadgeView, "profileImageView");
        // Null initials are replaced by the empty string held in str2.
        String str3 = item.initials;
        if (str3 != null) {
            str2 = str3;
        }
        userAvatarBadgeView.bind(item.photoUri, str2, null);
        // Only the first email is shown; for an empty list firstOrNull gives null and the label is
        // cleared.
        String str4 = (String) CollectionsKt.firstOrNull(item.emails);
        appVersionWarningBinding.emailView.setText(str4 != null ? str4 : "");
        appVersionWarningBinding.checkBox.setChecked(item.isSelected);
        appVersionWarningBinding.rowLayout.setOnClickListener(new ContactRowClickListener(holder));
        // Attached only after setChecked, so filling in the row never triggers a toggle.
        appVersionWarningBinding.checkBox.setOnCheckedChangeListener(new SelectionCheckedListener(this, item));
    }
}
