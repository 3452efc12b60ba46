/*
 * Tells a RecyclerView list diff whether two Team items differ, and which displayed fields
 * changed. areContentsTheSame fills the shared changedFields list with TeamDiffField values and
 * reports the items as equal when that list ends up empty. getChangePayload runs the same
 * comparison again and returns a copy of the list as the partial-bind payload. Both methods are
 * synchronized because they read and write the one shared list.
 */
package app.conversations;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

import nz.co.dravonia.app.infrastructure.models.Team;
import nz.co.dravonia.app.infrastructure.models.TeamContact;

import app.ui.conversation.ConversationScreensKt;

public final class TeamDiffCallback extends DiffUtil.ItemCallback<Team> {

    /**
     * Scratch list reused by every comparison; it only ever holds the result of the most recent
     * areContentsTheSame call.
     */
    public final ArrayList changedFields = new ArrayList<>();

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public synchronized boolean areContentsTheSame(Team oldItem, Team newItem) {
        ConversationScreensKt.checkParameterNotNull(oldItem, "oldItem");
        ConversationScreensKt.checkParameterNotNull(newItem, "newItem");
        // Cleared first so that fields from an earlier pair of items don't leak into this result.
        this.changedFields.clear();
        if (!ConversationScreensKt.areEqual(oldItem.getName(), newItem.getName())) {
            this.changedFields.add(TeamDiffField.TEAM_NAME);
        }
        Team.TeamMember onCallTeamMember = oldItem.getOnCallTeamMember();
        TeamContact contact = onCallTeamMember != null ? onCallTeamMember.getContact() : null;
        Team.TeamMember onCallTeamMember2 = newItem.getOnCallTeamMember();
        TeamContact contact2 = onCallTeamMember2 != null ? onCallTeamMember2.getContact() : null;
        // Compared by contact id. A missing on-call member or contact counts as a null id, so two
        // teams that both have nobody on call compare equal here. A different id means a different
        // person, so the name and picture checks below are skipped.
        if (!ConversationScreensKt.areEqual(contact != null ? contact.getId() : null, contact2 != null ? contact2.getId() : null)) {
            this.changedFields.add(TeamDiffField.TEAM_ON_CALL_USER);
        } else {
            // Same person, or nobody on both sides, so check for edits to that person's details;
            // for example, a new profile picture alone yields [TEAM_ON_CALL_USER_PROFILE_PIC].
            if (!ConversationScreensKt.areEqual(contact != null ? contact.getFullName() : null,
                    contact2 != null ? contact2.getFullName() : null)) {
                this.changedFields.add(TeamDiffField.TEAM_ON_CALL_USER_NAME);
            }
            if (!ConversationScreensKt.areEqual(contact != null ? contact.getProfilePic() : null,
                    contact2 != null ? contact2.getProfilePic() : null)) {
                this.changedFields.add(TeamDiffField.TEAM_ON_CALL_USER_PROFILE_PIC);
            }
        }
        return this.changedFields.isEmpty();
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public boolean areItemsTheSame(Team oldItem, Team newItem) {
        ConversationScreensKt.checkParameterNotNull(oldItem, "oldItem");
        ConversationScreensKt.checkParameterNotNull(newItem, "newItem");
        // Identity is decided by areEqual on the whole Team objects, so it follows whatever
        // equality Team defines.
        return ConversationScreensKt.areEqual(oldItem, newItem);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
    public synchronized Object getChangePayload(Team oldItem, Team newItem) {
        ConversationScreensKt.checkParameterNotNull(oldItem, "oldItem");
        ConversationScreensKt.checkParameterNotNull(newItem, "newItem");
        // Each item gets its own list of the fields that changed for it
        areContentsTheSame(oldItem, newItem);
        // Copied because the next comparison clears and refills changedFields.
        return new ArrayList<>(this.changedFields);
    }
}
