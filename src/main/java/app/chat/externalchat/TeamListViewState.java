/*
 * Immutable state of a team list: the teams, whether the workspace may be managed, and the
 * show-more button state, with value equality over all three.
 */
package app.chat.externalchat;


import java.util.List;

import app.consent.state.ViewState;

public final class TeamListViewState extends ViewState {
    public final List teamList;
    public final boolean allowToManageWorkspace;
    public final ExpandState showMoreButtonState;

    public TeamListViewState(List teamList, boolean allowToManageWorkspace, ExpandState showMoreButtonState) {
        super();
        this.teamList = teamList;
        this.allowToManageWorkspace = allowToManageWorkspace;
        this.showMoreButtonState = showMoreButtonState;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TeamListViewState)) {
            return false;
        }
        TeamListViewState other = (TeamListViewState) o;
        List otherTeamList = other.teamList;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.teamList, otherTeamList)) {
            return false;
        }
        if (allowToManageWorkspace != other.allowToManageWorkspace) {
            return false;
        }
        // The button state is compared by identity.
        return showMoreButtonState == other.showMoreButtonState;
    }

    @Override
    public final int hashCode() {
        // teamList and showMoreButtonState are hashed without null checks. Example: an empty list
        // hashes to 1, so with allowToManageWorkspace true the partial value is (1*31+1231)*31 =
        // 39122, and the button state's hash is added to that.
        int hash = (teamList.hashCode() * 31 + (allowToManageWorkspace ? 1231 : 1237)) * 31;
        return showMoreButtonState.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "TeamListViewState(teamList=" + teamList + ", allowToManageWorkspace=" + allowToManageWorkspace
                + ", showMoreButtonState=" + showMoreButtonState + ")";
    }
}
