/*
 * Holds one team row's views and fills its two on-call parts, the status text and the avatar, from
 * a Team. TeamListAdapter calls both bind methods on a full bind, but only the relevant one or
 * both on a partial bind, so each method sets its views from the team alone. The holder keeps a
 * reference back to the adapter for the click callback, and the resolver that turns a picture path
 * into a small image URL.
 */
package app.conversations;

import android.content.Context;
import android.widget.TextView;

import nz.co.dravonia.app.databinding.TeamOnCallItemBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import nz.co.dravonia.app.infrastructure.models.Team;
import nz.co.dravonia.app.infrastructure.models.TeamContact;
import nz.co.dravonia.app.infrastructure.utils.SizeOption;
import nz.co.dravonia.app.infrastructure.utils.Marker;
import nz.co.dravonia.app.ui.widgets.ProfileImageView;

import app.analytics.MediaUrlBuilder;
import app.ui.conversation.ConversationScreensKt;
import app.ui.profile2.ProfileDetails;


public final class TeamViewHolder extends RecyclerView.ViewHolder {
    public final TeamListAdapter adapter;
    public final TeamOnCallItemBinding binding;
    public final Marker resolver;

    public TeamViewHolder(TeamListAdapter adapter, TeamOnCallItemBinding binding, Marker resolver) {
        super(binding.getRoot());
        // resolver must be non-null because bindOnCallAvatar casts it and calls it.
        ConversationScreensKt.checkParameterNotNull(resolver, "resolver");
        this.adapter = adapter;
        this.binding = binding;
        this.resolver = resolver;
    }

    public final void bindOnCallStatus(Team team) {
        TextView onCallStatusTextView = this.binding.tvOnCallStatus;
        Team.TeamMember onCallTeamMember = team.getOnCallTeamMember();
        // Someone counts as on call only when both the member and its contact are present.
        if ((onCallTeamMember != null ? onCallTeamMember.getContact() : null) != null) {
            Context context = onCallStatusTextView.getContext();
            // Both the colour and the text are set in each branch, because a recycled row may
            // still carry the other state's values.
            onCallStatusTextView.setTextColor(androidx.core.content.ContextCompat.getColor(context, 2131100524));
            onCallStatusTextView.setText(onCallStatusTextView.getResources().getString(2132019144));
        } else {
            Context context2 = onCallStatusTextView.getContext();
            onCallStatusTextView.setTextColor(androidx.core.content.ContextCompat.getColor(context2, 2131100639));
            onCallStatusTextView.setText(2132018283);
        }
    }

    public final void bindOnCallAvatar(Team team) {
        Team.TeamMember onCallTeamMember = team.getOnCallTeamMember();
        // unit stays null unless an avatar was set up, and a null value selects the hide branch
        // below.
        Unit unit = null;
        if (onCallTeamMember != null) {
            TeamContact contact = onCallTeamMember.getContact();
            if (contact != null) {
                String profilePic = contact.getProfilePic();
                // With no picture path the URL is null; ProfileDetails still gets the first and
                // last name.
                String strResolveMediaUrl = profilePic != null ? ((MediaUrlBuilder) this.resolver).resolveMediaUrl(profilePic, SizeOption.Small) : null;
                this.binding.onCallProfileImageView.setDetails(new ProfileDetails(strResolveMediaUrl, contact.getFirstName(), contact.getLastName()));
                ProfileImageView onCallProfileImageView = this.binding.onCallProfileImageView;
                ConversationScreensKt.checkNotNullExpressionValue(onCallProfileImageView, "onCallProfileImageView");
                // 0 is View.VISIBLE; it is set on every bind because a recycled row may have been
                // hidden.
                onCallProfileImageView.setVisibility(0);
                unit = Unit.INSTANCE;
            }
        }
        if (unit == null) {
            ProfileImageView onCallProfileImageView2 = this.binding.onCallProfileImageView;
            ConversationScreensKt.checkNotNullExpressionValue(onCallProfileImageView2, "onCallProfileImageView");
            // 8 is View.GONE, so the avatar takes no space when nobody is on call.
            onCallProfileImageView2.setVisibility(8);
        }
    }
}
