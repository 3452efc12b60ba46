/*
 * Binds an AuthTokenEntity to a six-column insert on the TokenEntity table for Room's
 * EntityInsertionAdapter. Kind 0 writes INSERT OR REPLACE, so a conflicting stored token is
 * overwritten. Every other kind writes INSERT OR IGNORE, which keeps the stored row. Both kinds
 * bind identical values.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import app.data.AuthTokenEntity;

public final class TokenInsertAdapter extends EntityInsertionAdapter {
   // Selects between the REPLACE and IGNORE variants
   public final int classId;

   public TokenInsertAdapter(RoomDatabase database, int classId) {
      super(database);
      this.classId = classId;

   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {

      switch(this.classId) {
         case 0:
            // The entity is cast without a check, so any other type throws ClassCastException.
            this.bindToken(statement, (AuthTokenEntity) entity);
            break;
         default:
            this.bindToken(statement, (AuthTokenEntity) entity);
      }
   }

   @Override
   public final String createQuery() {
      String query = "" ;
      switch(this.classId) {
         case 0:
           query = "INSERT OR REPLACE INTO `TokenEntity` (`accessToken`,`refreshToken`,`expiresIn`,`tokenType`,`createTime`,`id`) VALUES (?,?,?,?,?,?)";
            break;
         default:
           query = "INSERT OR IGNORE INTO `TokenEntity` (`accessToken`,`refreshToken`,`expiresIn`,`tokenType`,`createTime`,`id`) VALUES (?,?,?,?,?,?)";
      }
      return query;

   }

   /**
    * Positions follow the column list in createQuery. The four non-id fields are bound without
    * null checks, so only id may be absent, and a null id binds NULL at position 6.
    */
   public final void bindToken(SupportSQLiteStatement _stmt, AuthTokenEntity value) {
      Long tokenId;
      switch(this.classId) {
         case 0:
            _stmt.bindString(1, value.accessToken);
            _stmt.bindString(2, value.refreshToken);
            // expiresIn and createTime are widened to long, so an expiresIn of 3600 binds 3600
            // unchanged.
            _stmt.bindLong(3, (long)value.expiresIn);
            _stmt.bindString(4, value.tokenType);
            _stmt.bindLong(5, (long)value.createTime);
            tokenId = value.id;
            if (tokenId == null) {
               _stmt.bindNull(6);
            } else {
               _stmt.bindLong(6, tokenId.longValue());
            }
            break;
         default:
            _stmt.bindString(1, value.accessToken);
            _stmt.bindString(2, value.refreshToken);
            _stmt.bindLong(3, (long)value.expiresIn);
            _stmt.bindString(4, value.tokenType);
            _stmt.bindLong(5, (long)value.createTime);
            tokenId = value.id;
            if (tokenId == null) {
               _stmt.bindNull(6);
            } else {
               _stmt.bindLong(6, tokenId.longValue());
            }
      }

   }
}
