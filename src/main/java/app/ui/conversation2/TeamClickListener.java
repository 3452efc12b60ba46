/*
 * Forwards a click to the owning holder's listener as a user-name click for the captured teamId.
 * Action 0 and every other value behave the same way.
 */
package app.ui.conversation2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TeamClickListener implements View.OnClickListener {

    public final int action;
    public final ItemViewHolder owner;
    public final String teamId;

    public TeamClickListener(ItemViewHolder owner, String teamId, int action) {
        this.action = action;
        this.owner = owner;
        this.teamId = teamId;
    }

    @Override
    public final void onClick(View view) {
        // Any non-zero action takes the else branch. Both branches null-check the holder and id,
        // then pass the id on unchanged.
        if (action == 0) {
            ItemViewHolder owner = this.owner;
            String teamId = this.teamId;
            // Throws at click time if the holder or teamId given to the constructor was null.
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullParameter(teamId, "$teamId");
            owner.listener.onUserNameClicked(teamId);

        } else {
            ItemViewHolder owner1 = this.owner;
            String clickedTeamId = this.teamId;
            Intrinsics.checkNotNullParameter(owner1, "this$0");
            Intrinsics.checkNotNullParameter(clickedTeamId, "$teamId");
            owner1.listener.onUserNameClicked(clickedTeamId);
        }
    }
}
