/*
 * Tells DiffUtil when two InviteViewModel list entries are the same entry and when a matched entry
 * needs rebinding. Items of different classes never match. ContactResult entries match on contact
 * id, TeamResult entries on team id and HeaderItem entries on title. Matched entries count as
 * unchanged only when equals holds.
 */
package app.ui.adapters;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import nz.co.dravonia.app.infrastructure.models.Contact;
import nz.co.dravonia.app.infrastructure.models.Team;

public final class ListItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Both items must be InviteViewModel; any other type fails the cast, and null fails the
        // check.
        Intrinsics.checkNotNullParameter((InviteViewModel) oldItem, "oldItem");
        Intrinsics.checkNotNullParameter((InviteViewModel) newItem, "newItem");
        boolean same;
        // Example: a ContactResult and a TeamResult whose ids are the same string return false
        // here without their ids being compared.
        if (oldItem.getClass() != newItem.getClass()) {
            return false;
        }
        if (oldItem instanceof ContactResult) {
            String oldId = ((ContactResult) oldItem).contact.getId();
            ContactResult newContactResult = (newItem instanceof ContactResult) ? (ContactResult) newItem : null;
            String newId = null;
            if (newContactResult != null) {
                Contact tempNewContact = newContactResult.contact;
                newId = tempNewContact != null ? tempNewContact.getId() : null;
            }

            // Example: two ContactResult entries whose contacts both have id "c1" are the same
            // entry even if other fields differ; areContentsTheSame then decides whether the row
            // is rebound.
            same = Intrinsics.areEqual(oldId, newId);
        } else if (oldItem instanceof TeamResult) {
            String oldId = ((TeamResult) oldItem).team.getId();
            TeamResult tempNewTeamResult = (newItem instanceof TeamResult) ? (TeamResult) newItem : null;
            String newId = null;
            if (tempNewTeamResult != null) {
                Team tempNewTeam = tempNewTeamResult.team;
                newId = tempNewTeam != null ? tempNewTeam.getId() : null;
            }

            same = Intrinsics.areEqual(oldId, newId);
        } else {
            if (!(oldItem instanceof HeaderItem)) {
                // An InviteViewModel type with no branch here makes every diff throw.
                throw new NoWhenBranchMatchedException();
            }
            String title = ((HeaderItem) oldItem).title;
            HeaderItem tempNewHeaderItem = newItem instanceof HeaderItem ? (HeaderItem) newItem : null;
            String tempNewTitle = tempNewHeaderItem != null ? tempNewHeaderItem.title : null;

            same = Intrinsics.areEqual(title, tempNewTitle);
        }
        return same;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        Intrinsics.checkNotNullParameter((InviteViewModel) oldItem, "oldItem");
        Intrinsics.checkNotNullParameter((InviteViewModel) newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
