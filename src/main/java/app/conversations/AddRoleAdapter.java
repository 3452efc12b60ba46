/*
 * Binds an add-role row in a RecyclerView. onCreateViewHolder inflates the row layout, requires
 * its two text views, and wraps the resulting AddRoleBinding in an AddRoleViewHolder.
 * onBindViewHolder shows or hides the add-new-role view from the addRoleVisible flag and sends its
 * clicks to the onAddRoleClick callback. The flag is read only at bind time, so a change to it
 * appears once the row is bound again.
 */
package app.conversations;

import app.ui.binding.AddRoleBinding;

import app.ui.adapters.ToggleableItemAdapter;
import app.ui.adapters.ClickActionListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import app.ui.conversation.ConversationScreensKt;

import kotlin.jvm.functions.Function0;

public final class AddRoleAdapter extends ToggleableItemAdapter {
    /**
     * Read on every bind; assigning it does not rebind a row on its own.
     */
    public boolean addRoleVisible;
    public final Function0 onAddRoleClick;

    public AddRoleAdapter(Function0 onAddRoleClick) {
        this.onAddRoleClick = onAddRoleClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddRoleViewHolder holder2 = (AddRoleViewHolder) holder;
        ConversationScreensKt.checkParameterNotNull(holder2, "holder");
        boolean addRoleVisible = this.addRoleVisible;
        Function0 onAddRoleClick = this.onAddRoleClick;
        Function0 input = onAddRoleClick;
        ConversationScreensKt.checkParameterNotNull(onAddRoleClick, "onClick");
        AddRoleBinding addRoleBinding = holder2.binding;
        View view = addRoleBinding.addNewRole;
        ConversationScreensKt.requireNotNullConcat(view, "addNewRole");
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden add-new-role view takes no layout
        // space.
        view.setVisibility(addRoleVisible ? 0 : 8);
        ClickActionListener clickActionListener = new ClickActionListener( 4, input);
        View nodeProperty = addRoleBinding.addNewRole;
        // A new listener is set on every bind and replaces whatever a recycled holder carried.
        nodeProperty.setOnClickListener(clickActionListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConversationScreensKt.checkParameterNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflated = LayoutInflater.from(parent.getContext()).inflate(2131558662, parent, false);
        // id always holds the child being looked up, so the exception below names the first
        // missing one.
        int id = 2131361918;
        TextView txtAvailableRole = (TextView) ViewBindings.findChildViewById(inflated, 2131361918);
        if (txtAvailableRole != null) {
            id = 2131362914;
            TextView addNewRole = (TextView) ViewBindings.findChildViewById(inflated, 2131362914);
            if (addNewRole != null) {
                AddRoleBinding binding = new AddRoleBinding((ConstraintLayout) inflated, txtAvailableRole, addNewRole, 0);
                return new AddRoleViewHolder(binding);
            }
        }
        // Reached only when a required child is absent; getResourceName turns the numeric id into
        // a readable name for the message.
        String missingId = inflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
