/*
 * Immutable pair of a user id and a role name, both plain strings. The role is not checked against
 * any enum here.
 */
package nz.co.dravonia.app.infrastructure.models;

public final class UpdateParticipantRole {
   private final String userId;
   private final String role;
   public static final int $stable = 0;

   public UpdateParticipantRole(String userId, String role) {
      this.userId = userId;
      this.role = role;
   }

   public final String getUserId() {
      return this.userId;
   }

   public final String getRole() {
      return this.role;
   }
}
