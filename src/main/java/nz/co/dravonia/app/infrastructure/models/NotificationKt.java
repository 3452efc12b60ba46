/*
 * Names the string values of the notification types and gathers them into one set that
 * getNOTIFICATION_TYPES exposes.
 */
package nz.co.dravonia.app.infrastructure.models;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class NotificationKt {
   public static final String TYPE_REMOTE_WIPE = "remotewipe";
   public static final String TYPE_CONNECTION = "UserConnectionEvent";
   public static final String TYPE_WORKSPACE_NEW_MEMBER = "WorkspaceNewMember";
   public static final String TYPE_TEAM_ON_OFF_CALL = "TeamOnOffCall";
   public static final String TYPE_PUSH_PULL = "PushPull";
   private static final Set<String> NOTIFICATION_TYPES;

   public static final Set<String> getNOTIFICATION_TYPES() {
      return NOTIFICATION_TYPES;
   }

   static {
      // The literals repeat the five constants above. A new type constant has to be added here as
      // well, or the set will not contain it.
      NOTIFICATION_TYPES = SetsKt.setOf(new String[]{"remotewipe", "UserConnectionEvent", "WorkspaceNewMember", "TeamOnOffCall", "PushPull"});
   }
}
