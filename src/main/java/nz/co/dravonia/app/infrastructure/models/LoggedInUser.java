package nz.co.dravonia.app.infrastructure.models;

public final class LoggedInUser {
   public static final LoggedInUser INSTANCE = new LoggedInUser();
   /**
    * Static, so one user id is shared process-wide; clearUserId resets it to this initial value.
    */
   private static String userId = "";
   public static final int $stable;

   private LoggedInUser() {
   }

   public static void getUserId$annotations() {
   }

   public final String getUserId() {
      return userId;
   }

   public final void setUserId(String userId) {
      LoggedInUser.userId = userId;
   }

   public final void clearUserId() {
      userId = "";
   }

   static {
      $stable = 8;
   }
}
