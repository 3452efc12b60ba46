/*
 * Maps an invitation type to a short analytics label string.
 */
package nz.co.dravonia.app.infrastructure.models;

public final class InvitationKt {
   public static final String getAnalyticsString(InvitationType type) {
      String analyticsString;
      switch(type) {
         case CONNECT_USER:
            analyticsString = "user";
            break;
         case JOIN_WORKSPACE:
            analyticsString = "workspace";
            break;
         case JOIN_GROUP:
            analyticsString = "group";
            break;
         // JOIN_CASE and JOIN_SPECIFIC_WORKSPACE both land here and yield "case"; a null type
         // throws NullPointerException at the switch.
         default:
            analyticsString = "case";
      }

      return analyticsString;
   }
}
