/*
 * Maps an integer kind to one fixed SQL DELETE statement for Room's shared, reusable statement.
 * The kind and payload are fixed at construction, and createQuery picks the text from the kind,
 * with kinds 0, 1 and 10 leaving placeholders for the caller to bind.
 */
package data.store;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteStatement extends SharedSQLiteStatement {
   public final int kind;
   public final Object payload;

   public DeleteStatement(Object payload, RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final String createQuery() {
      int kind = this.kind;
      String query;
      // Kinds 0 and 1 have one placeholder each, and kind 10 has two: conversation, then status.
      // The other kinds clear a whole table. Any kind outside 0 to 10, such as 11 or -1, falls to
      // the default.
      switch(kind) {
      case 0:
         query = "DELETE FROM worktag WHERE work_spec_id=?";
         break;
      case 1:
         query = "DELETE FROM AppVersionWarning WHERE updateAction= ?";
         break;
      case 2:
         query = "DELETE FROM InAppReviewInfoEntity";
         break;
      case 3:
         query = "DELETE from IntegrationEntity";
         break;
      case 4:
         query = "DELETE FROM MessageListRemoteKeyEntity";
         break;
      case 5:
         query = "DELETE from SupportedCountry";
         break;
      case 6:
         query = "DELETE from TokenEntity";
         break;
      case 7:
         query = "DELETE from WorkspaceEntity";
         break;
      case 8:
         query = "DELETE FROM ActivityFeedItemEntity";
         break;
      case 9:
         query = "DELETE FROM ActivityFeedRemoteKeyEntity";
         break;
      case 10:
         query = "DELETE from NotificationEntity WHERE conversationId = ? AND status = ?";
         break;
      default:
         query = "DELETE FROM SignalRLogEntity";
      }

      return query;
   }
}
