/*
 * Shows a list of teams. Each row has the team name, an on-call status line and the on-call
 * person's avatar, and tapping a row passes the team's id to onTeamClick. ListAdapter runs updates
 * through TeamDiffCallback, so when only some fields changed, the payload path rebinds just those
 * views through TeamViewHolder's bind methods. View holders are built by inflating a layout and
 * looking up each required child by id, and every holder gets the resolver for building avatar
 * URLs.
 */
package app.conversations;

import app.workspace.profile.TeamClickAction;

import android.view.LayoutInflater;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import nz.co.dravonia.app.databinding.TeamOnCallItemBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;


import java.util.List;

import kotlin.jvm.functions.Function1;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.models.Team;
import nz.co.dravonia.app.infrastructure.utils.Marker;
import nz.co.dravonia.app.ui.widgets.ProfileImageView;

import app.ui.conversation.ConversationScreensKt;

import androidx.viewbinding.ViewBindings;

public final class TeamListAdapter extends ListAdapter<Team, TeamViewHolder> {

    /**
     * Passed to each TeamViewHolder, which uses it to build avatar image URLs.
     */
    public final Marker resolver;

    /**
     * Invoked with the tapped team's id; the constructor accepts a TeamClickAction here.
     */
    public final Function1 onTeamClick;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(TeamViewHolder holder, int position) {
        ConversationScreensKt.checkParameterNotNull(holder, "holder");
        // A null item leaves the row unbound, so it keeps whatever the recycled view last showed.
        Team item = getItem(position);
        if (item != null) {
            TeamOnCallItemBinding binding = holder.binding;
            TextView nameTextView = binding.tvName;
            String name = item.getName();
            // The name is trimmed of surrounding whitespace before it is shown; a null name sets
            // null text.
            nameTextView.setText(name != null ? kotlin.text.StringsKt.trim((CharSequence) name).toString() : null);
            holder.bindOnCallStatus(item);
            holder.bindOnCallAvatar(item);
            // The listener is replaced on every bind so that it captures the current item; it
            // reaches onTeamClick through the holder's adapter reference.
            binding.getRoot().setOnClickListener(v -> holder.adapter.onTeamClick.invoke(item.getId()));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(TeamViewHolder holder, int position, List<Object> payloads) {
        ConversationScreensKt.checkParameterNotNull(holder, "holder");
        ConversationScreensKt.checkParameterNotNull(payloads, "payloads");
        Team item = getItem(position);
        // Empty payloads mean a full rebind, which the superclass sends to the two-argument
        // onBindViewHolder.
        if (!payloads.isEmpty() && item != null) {
            // Only the first payload is read; it is expected to be the TeamDiffField list returned
            // by getChangePayload.
            Object first = kotlin.collections.CollectionsKt.first(payloads);
            List list = first instanceof List ? (List) first : null;
            if (list != null && !list.isEmpty()) {
                // Each changed field rebinds only its own views. For example, [TEAM_NAME,
                // TEAM_ON_CALL_USER_PROFILE_PIC] resets the name text and the avatar and leaves
                // the status line untouched.
                for (TeamDiffField field : (List<TeamDiffField>) list) {
                    switch (field) {
                        case TEAM_NAME: {
                            TextView textView = holder.binding.tvName;
                            String name = item.getName();
                            textView.setText(name != null ? kotlin.text.StringsKt.trim((CharSequence) name).toString() : null);
                            continue;
                        }
                        // A different on-call person affects both the status line and the avatar.
                        case TEAM_ON_CALL_USER:
                            holder.bindOnCallStatus(item);
                            holder.bindOnCallAvatar(item);
                            continue;
                        case TEAM_ON_CALL_USER_NAME:
                            holder.bindOnCallStatus(item);
                            continue;
                        case TEAM_ON_CALL_USER_PROFILE_PIC:
                            holder.bindOnCallAvatar(item);
                            continue;
                        default:
                            continue;
                    }
                }
                return;
            }
            // If the first payload is not a non-empty list, the row falls back to a full bind.
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public TeamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConversationScreensKt.checkParameterNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View viewG = LayoutInflater.from(parent.getContext()).inflate(2131558733, parent, false);
        // i tracks the id currently being checked so the exception below can name whichever
        // required child is missing.
        int i = R.id.ivStateCheck;
        View viewO = ViewBindings.findChildViewById(viewG, R.id.ivStateCheck);
        if (viewO != null) {
            i = R.id.onCallProfileImageView;
            ProfileImageView profileImageView = (ProfileImageView) ViewBindings.findChildViewById(viewG, R.id.onCallProfileImageView);
            if (profileImageView != null) {
                i = R.id.onCallStatus;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewG, R.id.onCallStatus);
                if (linearLayout != null) {
                    i = R.id.separator;
                    View viewO2 = ViewBindings.findChildViewById(viewG, R.id.separator);
                    if (viewO2 != null) {
                        i = R.id.tvName;
                        TextView textView = (TextView) ViewBindings.findChildViewById(viewG, R.id.tvName);
                        if (textView != null) {
                            i = R.id.tvOnCallStatus;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewG, R.id.tvOnCallStatus);
                            if (textView2 != null) {
                                // Reached only when all six required children were found; the root
                                // is cast to ConstraintLayout.
                                return new TeamViewHolder(this, new TeamOnCallItemBinding((ConstraintLayout) viewG, viewO, profileImageView, linearLayout, viewO2, textView, textView2), this.resolver);
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup returned null; the message carries the resource name of id i.
        throw new NullPointerException("Missing required view with ID: ".concat(viewG.getResources().getResourceName(i)));
    }

    public TeamListAdapter(Marker resolver, TeamClickAction onTeamClick) {
        // The diff callback decides both row identity and the change payloads handled above.
        super(new TeamDiffCallback());
        this.resolver = resolver;
        this.onTeamClick = onTeamClick;
    }
}
