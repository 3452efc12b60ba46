/*
 * Search result wrapping one non-null Team. Equality, hash and text all come from the team, so
 * results for equal teams are equal.
 */
package app.ui.adapters;

import app.ui.conversation.ConversationScreensKt;

import nz.co.dravonia.app.infrastructure.models.Team;

public final class TeamResult extends InviteViewModel {
   public final Team team;

   public TeamResult(Team team) {
      super();
      // A null team is rejected here, so hashCode and equals can use the team without a null
      // check.
      ConversationScreensKt.checkParameterNotNull(team, "team");
      this.team = team;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof TeamResult)) {
            return false;
         } else {
            TeamResult otherResult = (TeamResult)other;
            return ConversationScreensKt.areEqual(this.team, otherResult.team);
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return this.team.hashCode();
   }

   @Override
   public String toString() {
      return "TeamResult(team=" + this.team + ")";
   }
}
