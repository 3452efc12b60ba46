/*
 * RecyclerView list adapter that draws ContactRequest items as rows and sends row clicks to one
 * shared callback. ConnectionRequestDiffCallback compares the items. A full bind sets the avatar,
 * name, optional profession and accepted state, and attaches three click listeners. A bind with
 * payloads only refreshes the loading state, so a loading change can update a row without a full
 * rebind. Holders are recycled, so every full bind first resets the views that an earlier item may
 * have changed.
 */
package app.connections2;

import nz.co.dravonia.app.databinding.ItemConnectionRequestBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;
import nz.co.dravonia.app.ui.widgets.UserAvatarBadgeView;

public final class ContactRequestAdapter extends ListAdapter {

    /**
     * The same instance is handed to every view holder that onCreateViewHolder builds.
     */
    public final ConnectionRequestCallback callback;

    public ContactRequestAdapter(ConnectionRequestCallback callback) {
        super(new ConnectionRequestDiffCallback());
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ConnectionRequestViewHolder connectionRequestViewHolder = (ConnectionRequestViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectionRequestViewHolder, "holder");
        Object item = getItem(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        ContactRequest contactRequest = (ContactRequest) item;

        ItemConnectionRequestBinding messageItemBinding = connectionRequestViewHolder.binding;
        UserAvatarBadgeView userAvatarBadgeView = messageItemBinding.avatarView;
        String avatarHash = contactRequest.photoUri;
        String initials = contactRequest.initials;
        // Null initials become an empty string before they reach the avatar view.
        if (initials == null) {
            initials = "";
        }
        userAvatarBadgeView.bind(avatarHash, initials, contactRequest.badgeRes);
        messageItemBinding.nameTextView.setText(contactRequest.firstAndLastName);
        TextView descriptionTextView = messageItemBinding.descriptionTextView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(descriptionTextView, "descriptionTextView");
        // Hidden first so that a recycled row which showed a profession for an earlier item does
        // not keep it. It is shown again only when this item has a profession.
        descriptionTextView.setVisibility(View.GONE);
        String professionName = contactRequest.verifiedProfessionName;
        if (professionName != null) {
            descriptionTextView.setText(professionName);
            descriptionTextView.setVisibility(View.VISIBLE);
        }
        connectionRequestViewHolder.setLoading(contactRequest.loading);
        TextView connectedText = messageItemBinding.connectedText;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(connectedText, "connectedText");
        // Reset to hidden on every bind; the block below turns it back on only when accepted is
        // true.
        ViewUtils2.setVisible(connectedText, false);
        Object accepted = messageItemBinding.accept;
        Boolean acceptedState = contactRequest.accepted;
        // When accepted is non-null, the progress bar and the accept and delete buttons are
        // hidden, and the connected label follows the Boolean. When accepted is null, this block
        // changes none of those views, so their state comes from setLoading and earlier binds.
        if (acceptedState != null) {
            boolean isAccepted = acceptedState.booleanValue();
            ProgressBar progressBar = messageItemBinding.progressBar;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            ViewUtils2.setVisible(progressBar, false);
            Button button = (Button) accepted;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(button, "accept");
            ViewUtils2.setVisible(button, false);
            Object deleteButton = messageItemBinding.delete;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(deleteButton, "delete");
            ViewUtils2.setVisible((View) deleteButton, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(connectedText, "connectedText");
            ViewUtils2.setVisible(connectedText, isAccepted);
        }
        ((Button) accepted).setOnClickListener(new ConnectionRequestClickListener(connectionRequestViewHolder, contactRequest, 0));
        messageItemBinding.delete.setOnClickListener(new ConnectionRequestClickListener(connectionRequestViewHolder, contactRequest, 1));
        messageItemBinding.container.setOnClickListener(new ConnectionRequestClickListener(connectionRequestViewHolder, contactRequest, 2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates the row layout resource with attachToRoot false, because RecyclerView attaches
        // the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558651, parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNull(view);
        ConnectionRequestCallback connectionRequestCallback = this.callback;
        return new ConnectionRequestViewHolder(view, connectionRequestCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {

        ConnectionRequestViewHolder connectionRequestViewHolder = (ConnectionRequestViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectionRequestViewHolder, "holder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "payloads");
        // An empty payload list means a full rebind, which the base class sends to the
        // two-argument onBindViewHolder above. Any non-empty list is treated as a loading-only
        // change, whatever it contains.
        if(list.isEmpty()) {
            super.onBindViewHolder(connectionRequestViewHolder, position, list);
        }else{
            Object item = getItem(position);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            connectionRequestViewHolder.setLoading(((ContactRequest) item).loading);
        }
    }
}
