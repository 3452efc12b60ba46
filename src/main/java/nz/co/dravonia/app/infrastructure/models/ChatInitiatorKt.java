/*
 * Maps a Team or a UserInfo into the matching chat-initiator object by copying its id and name.
 */
package nz.co.dravonia.app.infrastructure.models;

public final class ChatInitiatorKt {
   public static final ChatInitiatorTeam teamToChatInitiator(Team team) {
      String id = team.getId();
      String name = team.getName();
      // A team without a name gets an empty string, so the team initiator never receives a null
      // name.
      if (name == null) {
         name = "";
      }

      return new ChatInitiatorTeam(id, name, team);
   }

   public static final ChatInitiatorUser userInfoToChatInitiator(UserInfo info) {
      return new ChatInitiatorUser(info.getUserId(), info.getFirstName());
   }
}
