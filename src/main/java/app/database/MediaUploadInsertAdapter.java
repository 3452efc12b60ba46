/*
 * Binds a MediaUploadEntity, together with its MediaDetails, to a 19-placeholder insert on the
 * MediaUploadEntity table for Room's EntityInsertionAdapter. Room prepares the statement from
 * createQuery and then calls bind for each entity, which hands it to bindMediaUpload. The kind
 * chosen in the constructor only changes the SQL conflict clause, because both branches of
 * bindMediaUpload bind the same values in the same order. The positions bound there must stay in
 * step with the column list in createQuery, where position 1 is name and position 19 is order.
 */
package app.database;

import org.threeten.bp.LocalDate;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import converters.Converters;
import app.data.MediaUploadEntity;
import nz.co.dravonia.app.ui.camera.MediaDetails;

public final class MediaUploadInsertAdapter extends EntityInsertionAdapter {
   // Selects between the REPLACE and IGNORE variants
   public final int classId;
   /**
    * Source of the converter fields that bindMediaUpload checks before each date conversion.
    */
   public final TransactionRunner database;

   /**
    * Passes the database to EntityInsertionAdapter, which prepares its insert statements on it
    * from createQuery.
    */
   public MediaUploadInsertAdapter(TransactionRunner dao, RoomDatabase roomDatabase, int classId) {
      super(roomDatabase);
      this.classId = classId;

      this.database = dao;
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {

      switch(this.classId) {
         case 0:
           // The entity is cast without a check, so passing any other type throws
           // ClassCastException.
           bindMediaUpload(statement, (MediaUploadEntity) entity);
           break;
         default:
            bindMediaUpload(statement, (MediaUploadEntity) entity);
      }
   }

   @Override
   public final String createQuery() {
      String query;
       switch(this.classId) {
         case 0:
            // Kind 0: on a unique or primary key conflict SQLite deletes the stored row and
            // inserts this one.
            query =  "INSERT OR REPLACE INTO `MediaUploadEntity` (`name`,`createdOn`,`creatorId`,`consentId`,`uid`,`firstName`,`lastName`,`dob`,`gender`,`failedToUpload`,`isEncrypted`,`conversationId`,`fileName`,`filePath`,`importFilePath`,`description`,`imported`,`deleteAfterUpload`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
             break;
         default:
            // Every other kind: a conflicting row stays as stored and this insert is skipped
            // without an error.
            query = "INSERT OR IGNORE INTO `MediaUploadEntity` (`name`,`createdOn`,`creatorId`,`consentId`,`uid`,`firstName`,`lastName`,`dob`,`gender`,`failedToUpload`,`isEncrypted`,`conversationId`,`fileName`,`filePath`,`importFilePath`,`description`,`imported`,`deleteAfterUpload`,`order`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
       }

     return query;
   }

   /**
    * Positions 1 to 12 come from the entity and positions 13 to 19 from its MediaDetails. Nullable
    * strings and dates bind NULL when absent, while name, creatorId, fileName and filePath are
    * bound with no null check, so they must be set before an insert.
    */
   public final void bindMediaUpload(SupportSQLiteStatement _stmt, MediaUploadEntity value) {
      Long tempModified;
      LocalDate lastModifiedInstant;
      MediaDetails post;
      String text;
      switch(this.classId) {
         case 0:
            _stmt.bindString(1, value.name);
            // getClass() serves only to throw if the converter field is null. The conversion
            // itself is the static Converters.toMillis, and a null result binds NULL.
            this.database.dateConverter.getClass();
            tempModified = Converters.toMillis(value.createdOn);
            if (tempModified == null) {
               _stmt.bindNull(2);
            } else {
               _stmt.bindLong(2, tempModified);
            }

            _stmt.bindString(3, value.creatorId);
            text = value.consentId;
            if (text == null) {
               _stmt.bindNull(4);
            } else {
               _stmt.bindString(4, text);
            }

            text = value.uid;
            if (text == null) {
               _stmt.bindNull(5);
            } else {
               _stmt.bindString(5, text);
            }

            text = value.firstName;
            if (text == null) {
               _stmt.bindNull(6);
            } else {
               _stmt.bindString(6, text);
            }

            text = value.lastName;
            if (text == null) {
               _stmt.bindNull(7);
            } else {
               _stmt.bindString(7, text);
            }

            // dob becomes a Long through toEpochDay(). A null dob binds position 8 through q0, like the
            // other absent values.
            this.database.enumConverter.getClass();
            lastModifiedInstant = value.dob;
            if (lastModifiedInstant != null) {
               // toEpochDay counts days since 1970-01-01, so 1970-01-11 binds 10 and 1969-12-31
               // binds -1.
               tempModified = lastModifiedInstant.toEpochDay();
            } else {
               tempModified = null;
            }

            if (tempModified == null) {
               _stmt.bindNull(8);
            } else {
               _stmt.bindLong(8, tempModified);
            }

            text = value.gender;
            if (text == null) {
               _stmt.bindNull(9);
            } else {
               _stmt.bindString(9, text);
            }

            // Booleans are stored as integers, true as 1 and false as 0, and positions 17 and 18
            // follow the same rule.
            _stmt.bindLong(10, (long)(value.failedToUpload ? 1 : 0));
            _stmt.bindLong(11, (long)(value.isEncrypted ? 1 : 0));
            text = value.conversationId;
            if (text == null) {
               _stmt.bindNull(12);
            } else {
               _stmt.bindString(12, text);
            }

            // mediaDetails is used without a null check, so an entity lacking it throws a
            // NullPointerException here, after positions 1 to 12 are already bound.
            post = value.mediaDetails;
            _stmt.bindString(13, post.getFileName());
            _stmt.bindString(14, post.getFilePath());
            // importFilePath and description are optional, and each getter is called twice: once
            // for the check and once to bind.
            if (post.getImportFilePath() == null) {
               _stmt.bindNull(15);
            } else {
               _stmt.bindString(15, post.getImportFilePath());
            }

            if (post.getDescription() == null) {
               _stmt.bindNull(16);
            } else {
               _stmt.bindString(16, post.getDescription());
            }

            _stmt.bindLong(17, (long)(post.getImported() ? 1 : 0));
            _stmt.bindLong(18, (long)(post.getDeleteAfterUpload() ? 1 : 0));
            // order is widened to long and fills the last placeholder, so an order of 3 binds 3 at
            // position 19.
            _stmt.bindLong(19, (long)post.getOrder());
            break;
         // This branch is identical to kind 0; the kinds differ only in createQuery.
         default:
            _stmt.bindString(1, value.name);
            this.database.dateConverter.getClass();
            tempModified = Converters.toMillis(value.createdOn);
            if (tempModified == null) {
               _stmt.bindNull(2);
            } else {
               _stmt.bindLong(2, tempModified);
            }

            _stmt.bindString(3, value.creatorId);
            text = value.consentId;
            if (text == null) {
               _stmt.bindNull(4);
            } else {
               _stmt.bindString(4, text);
            }

            text = value.uid;
            if (text == null) {
               _stmt.bindNull(5);
            } else {
               _stmt.bindString(5, text);
            }

            text = value.firstName;
            if (text == null) {
               _stmt.bindNull(6);
            } else {
               _stmt.bindString(6, text);
            }

            text = value.lastName;
            if (text == null) {
               _stmt.bindNull(7);
            } else {
               _stmt.bindString(7, text);
            }

            this.database.enumConverter.getClass();
            lastModifiedInstant = value.dob;
            if (lastModifiedInstant != null) {
               tempModified = lastModifiedInstant.toEpochDay();
            } else {
               tempModified = null;
            }

            if (tempModified == null) {
               _stmt.bindNull(8);
            } else {
               _stmt.bindLong(8, tempModified);
            }

            text = value.gender;
            if (text == null) {
               _stmt.bindNull(9);
            } else {
               _stmt.bindString(9, text);
            }

            _stmt.bindLong(10, (long)(value.failedToUpload ? 1 : 0));
            _stmt.bindLong(11, (long)(value.isEncrypted ? 1 : 0));
            text = value.conversationId;
            if (text == null) {
               _stmt.bindNull(12);
            } else {
               _stmt.bindString(12, text);
            }

            post = value.mediaDetails;
            _stmt.bindString(13, post.getFileName());
            _stmt.bindString(14, post.getFilePath());
            if (post.getImportFilePath() == null) {
               _stmt.bindNull(15);
            } else {
               _stmt.bindString(15, post.getImportFilePath());
            }

            if (post.getDescription() == null) {
               _stmt.bindNull(16);
            } else {
               _stmt.bindString(16, post.getDescription());
            }

            _stmt.bindLong(17, (long)(post.getImported() ? 1 : 0));
            _stmt.bindLong(18, (long)(post.getDeleteAfterUpload() ? 1 : 0));
            _stmt.bindLong(19, (long)post.getOrder());
      }

   }
}
