/*
 * Runs a prepared Room query against ConversationDao2's database and returns column 0 of the first
 * row as an Integer, or 0 when no row comes back. Each kind runs the same read and closes its
 * cursor, and only the release of the query differs. Kinds other than 0 release it right after the
 * read, while kind 0 leaves it open across calls and releases it only in finalize.
 */
package app.database;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class FirstIntCallable implements Callable {
   // Selects which variant this shared implementation runs
   public final int classId;
   public final ConversationDao2 database;
   public final androidx.room.RoomSQLiteQuery statement;

    public FirstIntCallable(
         final ConversationDao2 database, final androidx.room.RoomSQLiteQuery statement, int classId
      ) {
       this.classId = classId;
          this.database = database;
          this.statement = statement;
       }

   public final Integer queryFirstInt() {
      Integer defaultValue = 0;
      int classId = this.classId;
      androidx.room.RoomSQLiteQuery statement = this.statement;
      ConversationDao2 database = this.database;
      Cursor cursor;
      switch(classId) {
         case 0:
            cursor = androidx.room.util.DBUtil.query(database.database, statement, false, null);

            try {
               // Android cursors give 0 from getInt on a NULL column, so a NULL value and an empty
               // result both return 0.
               return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : defaultValue;
            } finally {
               cursor.close();
            }
         case 1:
            cursor = androidx.room.util.DBUtil.query(database.database, statement, false, null);

            try {
               return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : defaultValue;
            } finally {
               cursor.close();
               // After this release the query is back in Room's pool, so a callable of this kind
               // serves a single call.
               statement.release();
            }
         default:
            cursor = androidx.room.util.DBUtil.query(database.database, statement, false, null);

            try {
               return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : defaultValue;
            } finally {
               cursor.close();
               statement.release();
            }

      }
   }

   @Override
   public final Object call() {
      switch(this.classId) {
         case 0:
            return this.queryFirstInt();
         case 1:
            return this.queryFirstInt();
         default:
            return this.queryFirstInt();
      }
   }

   @Override
   public final void finalize() throws Throwable {
      switch(this.classId) {
         case 0:
            this.statement.release();
            return;
         default:
            super.finalize();
      }
   }
}
