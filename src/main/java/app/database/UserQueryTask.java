/*
 * Turns the rows of one Room contact query into ContactEntity objects, decoding JSON text columns,
 * stored enum positions, a whole-number timestamp column and a verification code through
 * converters reached via a ContactDaoImpl. call() branches on kind: readFirstUser() maps at most
 * the first row, and queryUsers() maps every row, handing kind 2 to readUsers(). Each path runs
 * DBUtil.query on the same RoomSQLiteQuery, looks up all eighteen columns by name, walks the
 * cursor and closes it in a finally block. The query object is shared by every run of a task.
 * Depending on kind, it is released either inside a read path or later in finalize().
 */
package app.database;

import converters.Converters;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.data.BlockState;
import app.data.ContactEntity;
import app.data.LocalConnectionState;
import nz.co.dravonia.app.infrastructure.models.Block;
import nz.co.dravonia.app.infrastructure.models.BlockConverter;
import nz.co.dravonia.app.infrastructure.models.Connection;
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Runs one contact query and maps its rows to ContactEntity objects. kind picks the result shape:
 * one entity or null for 0 and 1, an ArrayList for the rest. It also picks when releaser.release() runs.
 * The Callable is raw, so callers cast the result of call() to suit the kind they built the task
 * with.
 */
public final class UserQueryTask implements Callable {
   // Selects which query variant call() runs and whether the statement is released after reading
   public final int kind;
   /**
    * Supplies the database handle and every converter the mapping uses. __db feeds DBUtil.query,
    * while blockConverter, listConverter, connectionConverter, verificationStatusConverter and
    * professionsConverter each decode particular columns. Each read method copies it into a local
    * of the same name. Inside those methods "converters" therefore means this DAO, not the static
    * Converters class used for the date column.
    */
   public final ContactDaoImpl converters;
   /**
    * The statement that every run executes. It goes straight to DBUtil.query, so each call()
    * re-runs the same SQL with whatever arguments are already bound to it. Nothing in this class
    * rebinds or replaces it, so a task can only ever run this one query. Some branches release it
    * at the end of every read, while kinds 1 and 3 keep it until finalize().
    */
   public final RoomSQLiteQuery releaser;

   /**
    * Stores the three values without checking them, and any int is accepted as kind. For example,
    * kind 9 reaches the default branch of call(), so it is handled like kinds 2 to 5: as a list
    * read that releases the query after each run. finalize() then only defers to super.finalize().
    */
   public UserQueryTask(ContactDaoImpl converters, RoomSQLiteQuery releaser, int kind) {
      this.kind = kind;
      this.converters = converters;
      this.releaser = releaser;
   }

   /**
    * Maps every row of the cursor to a ContactEntity in cursor order. An empty cursor gives an
    * empty list, never null. Only queryUsers() with kind 2 reaches this. releaser.release() runs after
    * every call here, even when mapping throws.
    */
   private ArrayList readUsers() {
      ContactDaoImpl converters = this.converters;
      RoomDatabase database = converters.__db;
      // The database handle and block converter are read once per run rather than once per row.
      // blockConverter is needed twice for every row, for blockedByMe and for blockedMe.
      BlockConverter blockConverter = converters.blockConverter;
      // This one reference is both the statement passed to DBUtil.query and the object released in
      // the finally, so the two uses always refer to the same query.
      RoomSQLiteQuery releaser = this.releaser;
      // Obtained before the try, so if this call throws, neither cursor.close() nor releaser.release()
      // runs.
      Cursor cursor = DBUtil.query(database, releaser, false, null);
      // Declared outside the try so it can be returned after the finally has closed the cursor. It
      // is assigned only after every column lookup has succeeded. Any exception inside the try
      // leaves the method without returning a list at all.
      ArrayList list;
      try {
         // Each index is looked up by column name once, before the loop, so the loop itself does
         // no name lookups and the mapping does not depend on the column order of the SELECT. If
         // the result lacks any of the eighteen names, getColumnIndexOrThrow throws inside the
         // try, and the finally still closes the cursor and releases the query. This happens even
         // when the result has no rows.
         int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
         int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
         int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
         int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
         int legalFirstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "legalFirstName");
         int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
         int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
         int isOnCallIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isOnCall");
         int profilePicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profilePic");
         int workplacesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workplaces");
         int doNotDisturbToUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doNotDisturbToUtc");
         int connectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connection");
         int localConnectionStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localConnectionState");
         int localBlockStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localBlockState");
         int blockedByMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockedByMe");
         int blockedMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockedMe");
         int identityVerificationStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "identityVerificationStatus");
         int professionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "professions");
         // Sized from the row count, so appending rows never has to grow the backing array. For a
         // 25-row result the list starts with capacity 25 and ends with size 25. An empty result
         // gives an empty list, which is returned as is.
         list = new ArrayList(cursor.getCount());

         // The cursor starts before the first row, so the first moveToNext lands on row one. Each
         // pass maps exactly one row, and the loop stops when moveToNext returns false after the
         // last row. Rows are appended in cursor order, so the list keeps whatever ordering the
         // SQL imposes.
         while(cursor.moveToNext()) {
            // id is read without an isNull check, as are firstName, lastName, workplaces and
            // professions. This code treats those columns as always holding a value. A SQL NULL in
            // one of them is not turned into null here; whatever the cursor returns for it is
            // passed on.
            String id = cursor.getString(idIndex);
            String title;
            // Every nullable text column follows this shape. isNull is checked first, and a SQL
            // NULL becomes Java null explicitly, so ContactEntity gets null without relying on how
            // getString treats a NULL cell.
            if (cursor.isNull(titleIndex)) {
               title = null;
            } else {
               title = cursor.getString(titleIndex);
            }

            // Both name columns are read directly, while legalFirstName beside them is
            // null-checked. Among the name fields, only title and legalFirstName are treated as
            // optional by this code.
            String firstName = cursor.getString(firstNameIndex);
            String lastName = cursor.getString(lastNameIndex);
            String legalFirstName;
            if (cursor.isNull(legalFirstNameIndex)) {
               legalFirstName = null;
            } else {
               legalFirstName = cursor.getString(legalFirstNameIndex);
            }

            String email;
            if (cursor.isNull(emailIndex)) {
               email = null;
            } else {
               email = cursor.getString(emailIndex);
            }

            String phoneNumber;
            if (cursor.isNull(phoneNumberIndex)) {
               phoneNumber = null;
            } else {
               phoneNumber = cursor.getString(phoneNumberIndex);
            }

            // Stored as an integer and read as a flag: 0 gives false and any other value gives
            // true, so a stored 1 and a stored 2 both map to true. There is no isNull check on
            // this column.
            boolean isOnCall = cursor.getInt(isOnCallIndex) != 0;
            String profilePic;
            if (cursor.isNull(profilePicIndex)) {
               profilePic = null;
            } else {
               profilePic = cursor.getString(profilePicIndex);
            }

            // The text goes to listConverter with no null check, unlike the connection and block
            // columns. The decoded List is put on the entity exactly as the converter returns it.
            String workplacesJson = cursor.getString(workplacesIndex);
            List workplaces = converters.listConverter.fromJson(workplacesJson);
            // Boxed Long so that a NULL column reaches Converters.toDate as null rather than as a
            // number.
            Long doNotDisturbToUtcMillis;
            // Read with getLong, so the column holds a whole number. A stored 0 becomes a boxed 0
            // and is passed on as a real value. Only a NULL cell gives null.
            if (cursor.isNull(doNotDisturbToUtcIndex)) {
               doNotDisturbToUtcMillis = null;
            } else {
               doNotDisturbToUtcMillis = cursor.getLong(doNotDisturbToUtcIndex);
            }

            // Converted once per row through the static Converters class rather than through the
            // DAO's converters. The null case from the check above is handed to that class
            // unchanged.
            Date doNotDisturbToUtc = Converters.toDate(doNotDisturbToUtcMillis);

            String connectionJson;
            if (cursor.isNull(connectionIndex)) {
               connectionJson = null;
            } else {
               connectionJson = cursor.getString(connectionIndex);
            }

            // Unlike workplaces, a NULL connection column reaches jsonToConnection as null. What a
            // contact without a connection ends up holding is therefore decided by the converter,
            // not here.
            Connection connection = converters.connectionConverter.jsonToConnection(connectionJson);
            int localConnectionStateOrdinal = cursor.getInt(localConnectionStateIndex);
            // The column stores an enum position, not a name: a stored 0 maps to the first
            // declared LocalConnectionState constant, 1 to the second, and so on. Reordering or
            // inserting constants changes what every existing row decodes to. A value outside 0 to
            // values().length - 1 throws ArrayIndexOutOfBoundsException, which aborts the whole
            // read, although the finally still cleans up. This column has no isNull check.
            LocalConnectionState localConnectionState = LocalConnectionState.values()[localConnectionStateOrdinal];
            // Boxed so that a NULL cell can be told apart from a stored 0, which would otherwise
            // decode to the first BlockState constant.
            Integer localBlockStateOrdinal;
            if (cursor.isNull(localBlockStateIndex)) {
               localBlockStateOrdinal = null;
            } else {
               localBlockStateOrdinal = cursor.getInt(localBlockStateIndex);
            }

            BlockState localBlockState;
            if (localBlockStateOrdinal == null) {
               localBlockState = null;
            } else {
               int intValue = localBlockStateOrdinal;
               // Uses the same position-based decoding as localConnectionState, applied only to
               // non-null values. A stored 2 gives the third BlockState constant, while NULL
               // leaves localBlockState null. A position past the last constant throws.
               localBlockState = BlockState.values()[intValue];
            }

            String blockedByMeJson;
            if (cursor.isNull(blockedByMeIndex)) {
               blockedByMeJson = null;
            } else {
               blockedByMeJson = cursor.getString(blockedByMeIndex);
            }

            // blockedByMe and blockedMe come from separate columns but are decoded by the same
            // blockConverter. Each receives null when its own column is NULL.
            Block blockedByMe = blockConverter.jsonToBlock(blockedByMeJson);
            String blockedMeJson;
            if (cursor.isNull(blockedMeIndex)) {
               blockedMeJson = null;
            } else {
               blockedMeJson = cursor.getString(blockedMeIndex);
            }

            Block blockedMe = blockConverter.jsonToBlock(blockedMeJson);
            // Boxed for the same reason as the block ordinal: NULL has to stay distinct from a
            // stored 0.
            Integer statusValue;
            if (cursor.isNull(identityVerificationStatusIndex)) {
               statusValue = null;
            } else {
               statusValue = cursor.getInt(identityVerificationStatusIndex);
            }

            VerificationStatus status;
            // Only a non-null code reaches intToEnum. A NULL cell yields a null status without
            // calling the converter, so this code never hands the converter a null argument.
            if (statusValue == null) {
               status = null;
            } else {
               status = converters.verificationStatusConverter.intToEnum(statusValue);
            }

            // Like workplaces, this column is read and decoded with no null check, but through the
            // separate professionsConverter.
            String professionsJson = cursor.getString(professionsIndex);
            List professions = converters.professionsConverter.fromJson(professionsJson);
            // The arguments are positional, and several share a type. Swapping two of them, for
            // example firstName and lastName, or blockedByMe and blockedMe, would still compile
            // but would store values in the wrong fields. This order must follow ContactEntity's
            // constructor.
            list.add(
                new ContactEntity(
                    id,
                    title,
                    firstName,
                    lastName,
                    legalFirstName,
                    email,
                    phoneNumber,
                    isOnCall,
                    profilePic,
                    workplaces,
                    doNotDisturbToUtc,
                    connection,
                    localConnectionState,
                    localBlockState,
                    blockedByMe,
                    blockedMe,
                    status,
                    professions
                )
            );
         }
      } finally {
         // The cursor is closed before the query is released. Both steps run whether the loop
         // finished or threw. Because this finally always releases, any later call() on the same
         // task passes a query that has already been released to DBUtil.query.
         cursor.close();
         releaser.release();
      }

      // Reached only when the try completed. If mapping fails, the exception propagates through
      // the finally to the caller, and no partial list is returned.
      return list;
   }

   /**
    * Returns the list for every kind that call() does not route to readFirstUser(). Kind 2
    * delegates to readUsers(); the other branches repeat the same mapping inline. Kind 3 never
    * calls releaser.release() here and leaves it to finalize(). Every other branch calls it after each
    * run.
    */
   public final ArrayList queryUsers() {
      // The three fields are read into locals once. Every branch below works from these same
      // values.
      int kind = this.kind;
      RoomSQLiteQuery releaser = this.releaser;
      ContactDaoImpl converters = this.converters;
      // Through call(), only kinds other than 0 and 1 arrive here. A direct call with kind 0 or 1
      // is not rejected: it falls to the default branch, which maps all rows and releases the
      // query.
      switch (kind) {
         case 2:
            // Kind 2 gives the same result as kinds 4, 5 and the default branch: a full list, with
            // the query released at the end of the run.
            return this.readUsers();
         case 3: {
            // Kind 3 maps rows exactly as the other branches do. It differs only in its finally
            // block.
            RoomDatabase database = converters.__db;
            BlockConverter blockConverter = converters.blockConverter;
            // Obtained before the try, as in readUsers(). For kind 3 nothing in this method calls
            // releaser.release().
            Cursor cursor = DBUtil.query(database, releaser, false, null);
            // Assigned only if every lookup below succeeds, as in readUsers().
            ArrayList list;
            try {
               // A missing column throws here as in the other branches. For kind 3 the cursor is
               // closed, but the query stays held even after that failure.
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
               int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
               int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
               int legalFirstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "legalFirstName");
               int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
               int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
               int isOnCallIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isOnCall");
               int profilePicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profilePic");
               int workplacesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workplaces");
               int doNotDisturbToUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doNotDisturbToUtc");
               int connectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connection");
               int localConnectionStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localConnectionState");
               int localBlockStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localBlockState");
               int blockedByMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockedByMe");
               int blockedMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockedMe");
               int identityVerificationStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "identityVerificationStatus");
               int professionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "professions");
               // Sized to the row count, so a three-row result gives a list of capacity and size
               // 3.
               list = new ArrayList(cursor.getCount());

               // Each call() on a kind 3 task re-executes the query and builds a new list. The
               // query is not released between runs, so the same statement can be run again.
               while(cursor.moveToNext()) {
                  String id = cursor.getString(idIndex);
                  String title;
                  if (cursor.isNull(titleIndex)) {
                     title = null;
                  } else {
                     title = cursor.getString(titleIndex);
                  }

                  String firstName = cursor.getString(firstNameIndex);
                  String lastName = cursor.getString(lastNameIndex);
                  String legalFirstName;
                  if (cursor.isNull(legalFirstNameIndex)) {
                     legalFirstName = null;
                  } else {
                     legalFirstName = cursor.getString(legalFirstNameIndex);
                  }

                  String email;
                  if (cursor.isNull(emailIndex)) {
                     email = null;
                  } else {
                     email = cursor.getString(emailIndex);
                  }

                  String phoneNumber;
                  if (cursor.isNull(phoneNumberIndex)) {
                     phoneNumber = null;
                  } else {
                     phoneNumber = cursor.getString(phoneNumberIndex);
                  }

                  boolean isOnCall = cursor.getInt(isOnCallIndex) != 0;
                  String profilePic;
                  if (cursor.isNull(profilePicIndex)) {
                     profilePic = null;
                  } else {
                     profilePic = cursor.getString(profilePicIndex);
                  }

                  // Passed to listConverter without a null check, as in every other branch.
                  String workplacesJson = cursor.getString(workplacesIndex);
                  List workplaces = converters.listConverter.fromJson(workplacesJson);
                  Long doNotDisturbToUtcMillis;
                  if (cursor.isNull(doNotDisturbToUtcIndex)) {
                     doNotDisturbToUtcMillis = null;
                  } else {
                     doNotDisturbToUtcMillis = cursor.getLong(doNotDisturbToUtcIndex);
                  }

                  Date doNotDisturbToUtc = Converters.toDate(doNotDisturbToUtcMillis);

                  String connectionJson;
                  if (cursor.isNull(connectionIndex)) {
                     connectionJson = null;
                  } else {
                     connectionJson = cursor.getString(connectionIndex);
                  }

                  Connection connection = converters.connectionConverter.jsonToConnection(connectionJson);
                  // Read without a null check and used directly as an array index. For example, a
                  // stored 1 selects the second LocalConnectionState constant.
                  int localConnectionStateOrdinal = cursor.getInt(localConnectionStateIndex);
                  LocalConnectionState localConnectionState = LocalConnectionState.values()[localConnectionStateOrdinal];
                  Integer localBlockStateOrdinal;
                  if (cursor.isNull(localBlockStateIndex)) {
                     localBlockStateOrdinal = null;
                  } else {
                     localBlockStateOrdinal = cursor.getInt(localBlockStateIndex);
                  }

                  BlockState localBlockState;
                  if (localBlockStateOrdinal == null) {
                     localBlockState = null;
                  } else {
                     int intValue = localBlockStateOrdinal;
                     localBlockState = BlockState.values()[intValue];
                  }

                  String blockedByMeJson;
                  if (cursor.isNull(blockedByMeIndex)) {
                     blockedByMeJson = null;
                  } else {
                     blockedByMeJson = cursor.getString(blockedByMeIndex);
                  }

                  Block blockedByMe = blockConverter.jsonToBlock(blockedByMeJson);
                  String blockedMeJson;
                  if (cursor.isNull(blockedMeIndex)) {
                     blockedMeJson = null;
                  } else {
                     blockedMeJson = cursor.getString(blockedMeIndex);
                  }

                  Block blockedMe = blockConverter.jsonToBlock(blockedMeJson);
                  Integer statusValue;
                  if (cursor.isNull(identityVerificationStatusIndex)) {
                     statusValue = null;
                  } else {
                     statusValue = cursor.getInt(identityVerificationStatusIndex);
                  }

                  VerificationStatus status;
                  if (statusValue == null) {
                     status = null;
                  } else {
                     status = converters.verificationStatusConverter.intToEnum(statusValue);
                  }

                  String professionsJson = cursor.getString(professionsIndex);
                  List professions = converters.professionsConverter.fromJson(professionsJson);
                  // Arguments follow the same positional order as in readUsers(). Any change to
                  // ContactEntity's constructor has to be made in every branch that builds one.
                  list.add(
                      new ContactEntity(
                          id,
                          title,
                          firstName,
                          lastName,
                          legalFirstName,
                          email,
                          phoneNumber,
                          isOnCall,
                          profilePic,
                          workplaces,
                          doNotDisturbToUtc,
                          connection,
                          localConnectionState,
                          localBlockState,
                          blockedByMe,
                          blockedMe,
                          status,
                          professions
                      )
                  );
               }
            } finally {
               // The statement is released in finalize() for this variant
               cursor.close();
            }

            // Returned while the query is still held. finalize() releases it once, however many
            // times this branch ran.
            return list;
         }
         // This branch, case 5, the default branch and readUsers() map rows identically. A change
         // to the column set or to any decoding has to be repeated in each of them, and in both
         // branches of readFirstUser().
         case 4: {
            RoomDatabase database = converters.__db;
            BlockConverter blockConverter = converters.blockConverter;
            // The false and null arguments are Room's maybeCopy flag and cancellation signal. With
            // null, no signal can cancel the query partway through this call.
            Cursor cursor = DBUtil.query(database, releaser, false, null);
            ArrayList list;
            try {
               // If any name is missing, the exception leaves through the finally below, so even a
               // failed kind 4 read ends with the query released.
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
               int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
               int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
               int legalFirstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "legalFirstName");
               int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
               int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
               int isOnCallIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isOnCall");
               int profilePicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profilePic");
               int workplacesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workplaces");
               int doNotDisturbToUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doNotDisturbToUtc");
               int connectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connection");
               int localConnectionStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localConnectionState");
               int localBlockStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localBlockState");
               int blockedByMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockedByMe");
               int blockedMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockedMe");
               int identityVerificationStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "identityVerificationStatus");
               int professionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "professions");
               // An empty result skips the loop, and the method returns a list of size 0.
               list = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  String id = cursor.getString(idIndex);
                  String title;
                  if (cursor.isNull(titleIndex)) {
                     title = null;
                  } else {
                     title = cursor.getString(titleIndex);
                  }

                  String firstName = cursor.getString(firstNameIndex);
                  String lastName = cursor.getString(lastNameIndex);
                  String legalFirstName;
                  if (cursor.isNull(legalFirstNameIndex)) {
                     legalFirstName = null;
                  } else {
                     legalFirstName = cursor.getString(legalFirstNameIndex);
                  }

                  String email;
                  if (cursor.isNull(emailIndex)) {
                     email = null;
                  } else {
                     email = cursor.getString(emailIndex);
                  }

                  String phoneNumber;
                  if (cursor.isNull(phoneNumberIndex)) {
                     phoneNumber = null;
                  } else {
                     phoneNumber = cursor.getString(phoneNumberIndex);
                  }

                  boolean isOnCall = cursor.getInt(isOnCallIndex) != 0;
                  String profilePic;
                  if (cursor.isNull(profilePicIndex)) {
                     profilePic = null;
                  } else {
                     profilePic = cursor.getString(profilePicIndex);
                  }

                  // Same listConverter decoding as readUsers(), with no null check on the text.
                  String workplacesJson = cursor.getString(workplacesIndex);
                  List workplaces = converters.listConverter.fromJson(workplacesJson);
                  Long doNotDisturbToUtcMillis;
                  if (cursor.isNull(doNotDisturbToUtcIndex)) {
                     doNotDisturbToUtcMillis = null;
                  } else {
                     doNotDisturbToUtcMillis = cursor.getLong(doNotDisturbToUtcIndex);
                  }

                  Date doNotDisturbToUtc = Converters.toDate(doNotDisturbToUtcMillis);

                  String connectionJson;
                  if (cursor.isNull(connectionIndex)) {
                     connectionJson = null;
                  } else {
                     connectionJson = cursor.getString(connectionIndex);
                  }

                  Connection connection = converters.connectionConverter.jsonToConnection(connectionJson);
                  // Position-based, as elsewhere: a stored 0 gives the first LocalConnectionState
                  // constant. A value past the last constant throws and aborts the run.
                  int localConnectionStateOrdinal = cursor.getInt(localConnectionStateIndex);
                  LocalConnectionState localConnectionState = LocalConnectionState.values()[localConnectionStateOrdinal];
                  Integer localBlockStateOrdinal;
                  if (cursor.isNull(localBlockStateIndex)) {
                     localBlockStateOrdinal = null;
                  } else {
                     localBlockStateOrdinal = cursor.getInt(localBlockStateIndex);
                  }

                  BlockState localBlockState;
                  if (localBlockStateOrdinal == null) {
                     localBlockState = null;
                  } else {
                     int intValue = localBlockStateOrdinal;
                     localBlockState = BlockState.values()[intValue];
                  }

                  String blockedByMeJson;
                  if (cursor.isNull(blockedByMeIndex)) {
                     blockedByMeJson = null;
                  } else {
                     blockedByMeJson = cursor.getString(blockedByMeIndex);
                  }

                  Block blockedByMe = blockConverter.jsonToBlock(blockedByMeJson);
                  String blockedMeJson;
                  if (cursor.isNull(blockedMeIndex)) {
                     blockedMeJson = null;
                  } else {
                     blockedMeJson = cursor.getString(blockedMeIndex);
                  }

                  Block blockedMe = blockConverter.jsonToBlock(blockedMeJson);
                  Integer statusValue;
                  if (cursor.isNull(identityVerificationStatusIndex)) {
                     statusValue = null;
                  } else {
                     statusValue = cursor.getInt(identityVerificationStatusIndex);
                  }

                  VerificationStatus status;
                  if (statusValue == null) {
                     status = null;
                  } else {
                     status = converters.verificationStatusConverter.intToEnum(statusValue);
                  }

                  String professionsJson = cursor.getString(professionsIndex);
                  List professions = converters.professionsConverter.fromJson(professionsJson);
                  // Each row adds one entity, so the list length always equals the number of rows
                  // the cursor held.
                  list.add(
                      new ContactEntity(
                          id,
                          title,
                          firstName,
                          lastName,
                          legalFirstName,
                          email,
                          phoneNumber,
                          isOnCall,
                          profilePic,
                          workplaces,
                          doNotDisturbToUtc,
                          connection,
                          localConnectionState,
                          localBlockState,
                          blockedByMe,
                          blockedMe,
                          status,
                          professions
                      )
                  );
               }
            } finally {
               // Closing comes first and release second, the same order as in readUsers(). Both
               // run on every exit, normal or exceptional.
               cursor.close();
               releaser.release();
            }

            // Returned only after both cleanup steps have finished.
            return list;
         }
         // Has its own branch, but it behaves the same as kind 4 line for line, including
         // releasing the query after every run.
         case 5: {
            RoomDatabase database = converters.__db;
            BlockConverter blockConverter = converters.blockConverter;
            // Runs the same query object as every other branch. Only kind decides what happens to
            // that object afterwards.
            Cursor cursor = DBUtil.query(database, releaser, false, null);
            ArrayList list;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
               int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
               int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
               int legalFirstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "legalFirstName");
               int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
               int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
               int isOnCallIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isOnCall");
               int profilePicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profilePic");
               int workplacesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workplaces");
               int doNotDisturbToUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doNotDisturbToUtc");
               int connectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connection");
               int localConnectionStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localConnectionState");
               int localBlockStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localBlockState");
               int blockedByMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockedByMe");
               int blockedMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockedMe");
               int identityVerificationStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "identityVerificationStatus");
               int professionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "professions");
               // Pre-sized from getCount() before any row is read.
               list = new ArrayList(cursor.getCount());

               while(cursor.moveToNext()) {
                  String id = cursor.getString(idIndex);
                  String title;
                  if (cursor.isNull(titleIndex)) {
                     title = null;
                  } else {
                     title = cursor.getString(titleIndex);
                  }

                  String firstName = cursor.getString(firstNameIndex);
                  String lastName = cursor.getString(lastNameIndex);
                  String legalFirstName;
                  if (cursor.isNull(legalFirstNameIndex)) {
                     legalFirstName = null;
                  } else {
                     legalFirstName = cursor.getString(legalFirstNameIndex);
                  }

                  String email;
                  if (cursor.isNull(emailIndex)) {
                     email = null;
                  } else {
                     email = cursor.getString(emailIndex);
                  }

                  String phoneNumber;
                  if (cursor.isNull(phoneNumberIndex)) {
                     phoneNumber = null;
                  } else {
                     phoneNumber = cursor.getString(phoneNumberIndex);
                  }

                  boolean isOnCall = cursor.getInt(isOnCallIndex) != 0;
                  String profilePic;
                  if (cursor.isNull(profilePicIndex)) {
                     profilePic = null;
                  } else {
                     profilePic = cursor.getString(profilePicIndex);
                  }

                  String workplacesJson = cursor.getString(workplacesIndex);
                  List workplaces = converters.listConverter.fromJson(workplacesJson);
                  Long doNotDisturbToUtcMillis;
                  if (cursor.isNull(doNotDisturbToUtcIndex)) {
                     doNotDisturbToUtcMillis = null;
                  } else {
                     doNotDisturbToUtcMillis = cursor.getLong(doNotDisturbToUtcIndex);
                  }

                  Date doNotDisturbToUtc = Converters.toDate(doNotDisturbToUtcMillis);

                  String connectionJson;
                  if (cursor.isNull(connectionIndex)) {
                     connectionJson = null;
                  } else {
                     connectionJson = cursor.getString(connectionIndex);
                  }

                  Connection connection = converters.connectionConverter.jsonToConnection(connectionJson);
                  int localConnectionStateOrdinal = cursor.getInt(localConnectionStateIndex);
                  LocalConnectionState localConnectionState = LocalConnectionState.values()[localConnectionStateOrdinal];
                  Integer localBlockStateOrdinal;
                  if (cursor.isNull(localBlockStateIndex)) {
                     localBlockStateOrdinal = null;
                  } else {
                     localBlockStateOrdinal = cursor.getInt(localBlockStateIndex);
                  }

                  BlockState localBlockState;
                  if (localBlockStateOrdinal == null) {
                     localBlockState = null;
                  } else {
                     int intValue = localBlockStateOrdinal;
                     localBlockState = BlockState.values()[intValue];
                  }

                  String blockedByMeJson;
                  if (cursor.isNull(blockedByMeIndex)) {
                     blockedByMeJson = null;
                  } else {
                     blockedByMeJson = cursor.getString(blockedByMeIndex);
                  }

                  Block blockedByMe = blockConverter.jsonToBlock(blockedByMeJson);
                  String blockedMeJson;
                  if (cursor.isNull(blockedMeIndex)) {
                     blockedMeJson = null;
                  } else {
                     blockedMeJson = cursor.getString(blockedMeIndex);
                  }

                  Block blockedMe = blockConverter.jsonToBlock(blockedMeJson);
                  Integer statusValue;
                  if (cursor.isNull(identityVerificationStatusIndex)) {
                     statusValue = null;
                  } else {
                     statusValue = cursor.getInt(identityVerificationStatusIndex);
                  }

                  VerificationStatus status;
                  if (statusValue == null) {
                     status = null;
                  } else {
                     status = converters.verificationStatusConverter.intToEnum(statusValue);
                  }

                  String professionsJson = cursor.getString(professionsIndex);
                  List professions = converters.professionsConverter.fromJson(professionsJson);
                  list.add(
                      new ContactEntity(
                          id,
                          title,
                          firstName,
                          lastName,
                          legalFirstName,
                          email,
                          phoneNumber,
                          isOnCall,
                          profilePic,
                          workplaces,
                          doNotDisturbToUtc,
                          connection,
                          localConnectionState,
                          localBlockState,
                          blockedByMe,
                          blockedMe,
                          status,
                          professions
                      )
                  );
               }
            } finally {
               // As in kind 4, the cursor closes before the query is released, and both happen
               // even when mapping throws.
               cursor.close();
               releaser.release();
            }

            // A kind 5 task gives a list on each run, but every run after the first uses a query
            // this block has already released.
            return list;
         }
         // Through call(), this branch is reached by any kind outside 0 to 5, such as 6 or -1. It
         // is also reached by direct calls with kind 0 or 1. All of them get a full list and a
         // released query.
         default: {
            RoomDatabase database = converters.__db;
            BlockConverter blockConverter = converters.blockConverter;
            // Executes the task's query with the same arguments as every other branch.
            Cursor cursor = DBUtil.query(database, releaser, false, null);
            ArrayList list;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
               int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
               int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
               int legalFirstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "legalFirstName");
               int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
               int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
               int isOnCallIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isOnCall");
               int profilePicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profilePic");
               int workplacesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workplaces");
               int doNotDisturbToUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doNotDisturbToUtc");
               int connectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connection");
               int localConnectionStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localConnectionState");
               int localBlockStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localBlockState");
               int blockedByMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockedByMe");
               int blockedMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockedMe");
               int identityVerificationStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "identityVerificationStatus");
               int professionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "professions");
               list = new ArrayList(cursor.getCount());

               // Reads every row in cursor order, the same loop as in the numbered branches.
               while(cursor.moveToNext()) {
                  String id = cursor.getString(idIndex);
                  String title;
                  if (cursor.isNull(titleIndex)) {
                     title = null;
                  } else {
                     title = cursor.getString(titleIndex);
                  }

                  String firstName = cursor.getString(firstNameIndex);
                  String lastName = cursor.getString(lastNameIndex);
                  String legalFirstName;
                  if (cursor.isNull(legalFirstNameIndex)) {
                     legalFirstName = null;
                  } else {
                     legalFirstName = cursor.getString(legalFirstNameIndex);
                  }

                  String email;
                  if (cursor.isNull(emailIndex)) {
                     email = null;
                  } else {
                     email = cursor.getString(emailIndex);
                  }

                  String phoneNumber;
                  if (cursor.isNull(phoneNumberIndex)) {
                     phoneNumber = null;
                  } else {
                     phoneNumber = cursor.getString(phoneNumberIndex);
                  }

                  boolean isOnCall = cursor.getInt(isOnCallIndex) != 0;
                  String profilePic;
                  if (cursor.isNull(profilePicIndex)) {
                     profilePic = null;
                  } else {
                     profilePic = cursor.getString(profilePicIndex);
                  }

                  String workplacesJson = cursor.getString(workplacesIndex);
                  List workplaces = converters.listConverter.fromJson(workplacesJson);
                  Long doNotDisturbToUtcMillis;
                  if (cursor.isNull(doNotDisturbToUtcIndex)) {
                     doNotDisturbToUtcMillis = null;
                  } else {
                     doNotDisturbToUtcMillis = cursor.getLong(doNotDisturbToUtcIndex);
                  }

                  Date doNotDisturbToUtc = Converters.toDate(doNotDisturbToUtcMillis);

                  String connectionJson;
                  if (cursor.isNull(connectionIndex)) {
                     connectionJson = null;
                  } else {
                     connectionJson = cursor.getString(connectionIndex);
                  }

                  Connection connection = converters.connectionConverter.jsonToConnection(connectionJson);
                  int localConnectionStateOrdinal = cursor.getInt(localConnectionStateIndex);
                  LocalConnectionState localConnectionState = LocalConnectionState.values()[localConnectionStateOrdinal];
                  Integer localBlockStateOrdinal;
                  if (cursor.isNull(localBlockStateIndex)) {
                     localBlockStateOrdinal = null;
                  } else {
                     localBlockStateOrdinal = cursor.getInt(localBlockStateIndex);
                  }

                  BlockState localBlockState;
                  if (localBlockStateOrdinal == null) {
                     localBlockState = null;
                  } else {
                     int intValue = localBlockStateOrdinal;
                     localBlockState = BlockState.values()[intValue];
                  }

                  String blockedByMeJson;
                  if (cursor.isNull(blockedByMeIndex)) {
                     blockedByMeJson = null;
                  } else {
                     blockedByMeJson = cursor.getString(blockedByMeIndex);
                  }

                  Block blockedByMe = blockConverter.jsonToBlock(blockedByMeJson);
                  String blockedMeJson;
                  if (cursor.isNull(blockedMeIndex)) {
                     blockedMeJson = null;
                  } else {
                     blockedMeJson = cursor.getString(blockedMeIndex);
                  }

                  Block blockedMe = blockConverter.jsonToBlock(blockedMeJson);
                  Integer statusValue;
                  if (cursor.isNull(identityVerificationStatusIndex)) {
                     statusValue = null;
                  } else {
                     statusValue = cursor.getInt(identityVerificationStatusIndex);
                  }

                  VerificationStatus status;
                  if (statusValue == null) {
                     status = null;
                  } else {
                     status = converters.verificationStatusConverter.intToEnum(statusValue);
                  }

                  String professionsJson = cursor.getString(professionsIndex);
                  List professions = converters.professionsConverter.fromJson(professionsJson);
                  list.add(
                      new ContactEntity(
                          id,
                          title,
                          firstName,
                          lastName,
                          legalFirstName,
                          email,
                          phoneNumber,
                          isOnCall,
                          profilePic,
                          workplaces,
                          doNotDisturbToUtc,
                          connection,
                          localConnectionState,
                          localBlockState,
                          blockedByMe,
                          blockedMe,
                          status,
                          professions
                      )
                  );
               }
            } finally {
               // Release happens on every exit here as well, so no caller reaching this branch
               // needs finalize() to free the query.
               cursor.close();
               releaser.release();
            }

            // An empty result returns an empty list rather than null.
            return list;
         }
      }
   }

   /**
    * Maps only the first row, and any further rows are ignored. Returns null when the cursor is
    * empty. Kind 0 calls releaser.release() after the read. Every other kind, including 1, leaves it to
    * finalize(), which calls it for kinds 1 and 3 only.
    */
   public final ContactEntity readFirstUser() {
      // Only kind decides the branch below. Nothing else about the task's state is checked.
      int kind = this.kind;
      // Starts as null and is assigned only if the cursor has a first row. An empty result
      // therefore returns null from either branch.
      ContactEntity entity = null;
      RoomSQLiteQuery releaser = this.releaser;
      ContactDaoImpl converters = this.converters;
      // Only kind 0 has a branch of its own. Any other value takes the default branch, including
      // kinds 2 to 5 when this method is called directly rather than through call().
      switch (kind) {
         case 0: {
            RoomDatabase database = converters.__db;
            BlockConverter blockConverter = converters.blockConverter;
            // The whole query still runs, and nothing here limits it to one row. If ten contacts
            // match, the first is mapped and the other nine are never read.
            Cursor cursor = DBUtil.query(database, releaser, false, null);
            try {
               // Every index is resolved before moveToFirst. A missing column therefore throws
               // even when the result is empty, and the finally still releases the query for kind
               // 0.
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
               int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
               int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
               int legalFirstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "legalFirstName");
               int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
               int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
               int isOnCallIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isOnCall");
               int profilePicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profilePic");
               int workplacesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workplaces");
               int doNotDisturbToUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doNotDisturbToUtc");
               int connectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connection");
               int localConnectionStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localConnectionState");
               int localBlockStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localBlockState");
               int blockedByMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockedByMe");
               int blockedMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockedMe");
               int identityVerificationStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "identityVerificationStatus");
               int professionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "professions");
               // moveToFirst returns false on an empty cursor, which skips the mapping. When there
               // are rows, it moves to the first one whatever the cursor position was before.
               if (cursor.moveToFirst()) {
                  String id = cursor.getString(idIndex);
                  String title;
                  if (cursor.isNull(titleIndex)) {
                     title = null;
                  } else {
                     title = cursor.getString(titleIndex);
                  }

                  String firstName = cursor.getString(firstNameIndex);
                  String lastName = cursor.getString(lastNameIndex);
                  String legalFirstName;
                  if (cursor.isNull(legalFirstNameIndex)) {
                     legalFirstName = null;
                  } else {
                     legalFirstName = cursor.getString(legalFirstNameIndex);
                  }

                  String email;
                  if (cursor.isNull(emailIndex)) {
                     email = null;
                  } else {
                     email = cursor.getString(emailIndex);
                  }

                  String phoneNumber;
                  if (cursor.isNull(phoneNumberIndex)) {
                     phoneNumber = null;
                  } else {
                     phoneNumber = cursor.getString(phoneNumberIndex);
                  }

                  boolean isOnCall = cursor.getInt(isOnCallIndex) != 0;
                  String profilePic;
                  if (cursor.isNull(profilePicIndex)) {
                     profilePic = null;
                  } else {
                     profilePic = cursor.getString(profilePicIndex);
                  }

                  String workplacesJson = cursor.getString(workplacesIndex);
                  List workplaces = converters.listConverter.fromJson(workplacesJson);
                  Long doNotDisturbToUtcMillis;
                  if (cursor.isNull(doNotDisturbToUtcIndex)) {
                     doNotDisturbToUtcMillis = null;
                  } else {
                     doNotDisturbToUtcMillis = cursor.getLong(doNotDisturbToUtcIndex);
                  }

                  Date doNotDisturbToUtc = Converters.toDate(doNotDisturbToUtcMillis);

                  String connectionJson;
                  if (cursor.isNull(connectionIndex)) {
                     connectionJson = null;
                  } else {
                     connectionJson = cursor.getString(connectionIndex);
                  }

                  Connection connection = converters.connectionConverter.jsonToConnection(connectionJson);
                  int localConnectionStateOrdinal = cursor.getInt(localConnectionStateIndex);
                  LocalConnectionState localConnectionState = LocalConnectionState.values()[localConnectionStateOrdinal];
                  Integer localBlockStateOrdinal;
                  if (cursor.isNull(localBlockStateIndex)) {
                     localBlockStateOrdinal = null;
                  } else {
                     localBlockStateOrdinal = cursor.getInt(localBlockStateIndex);
                  }

                  BlockState localBlockState;
                  if (localBlockStateOrdinal == null) {
                     localBlockState = null;
                  } else {
                     int intValue = localBlockStateOrdinal;
                     localBlockState = BlockState.values()[intValue];
                  }

                  // The null check is written inline here. The effect is the same as the separate
                  // if/else blocks in the list paths: a NULL column reaches jsonToBlock as null.
                  Block blockedByMe = blockConverter.jsonToBlock(cursor.isNull(blockedByMeIndex) ? null : cursor.getString(blockedByMeIndex));
                  Block blockedMe = blockConverter.jsonToBlock(cursor.isNull(blockedMeIndex) ? null : cursor.getString(blockedMeIndex));
                  Integer statusValue;
                  if (cursor.isNull(identityVerificationStatusIndex)) {
                     statusValue = null;
                  } else {
                     statusValue = cursor.getInt(identityVerificationStatusIndex);
                  }

                  VerificationStatus status;
                  if (statusValue == null) {
                     status = null;
                  } else {
                     status = converters.verificationStatusConverter.intToEnum(statusValue);
                  }

                  // Read without an isNull check, matching how the list paths treat professions.
                  String professionsJson = cursor.getString(professionsIndex);
                  List professions = converters.professionsConverter.fromJson(professionsJson);
                  // Built once at most. The cursor is never advanced past the first row.
                  entity = new ContactEntity(
                      id,
                      title,
                      firstName,
                      lastName,
                      legalFirstName,
                      email,
                      phoneNumber,
                      isOnCall,
                      profilePic,
                      workplaces,
                      doNotDisturbToUtc,
                      connection,
                      localConnectionState,
                      localBlockState,
                      blockedByMe,
                      blockedMe,
                      status,
                      professions
                  );
               }
            } finally {
               // Runs on every exit from kind 0, including an empty result and a mapping error. A
               // kind 0 task therefore releases its query at the end of every read.
               cursor.close();
               releaser.release();
            }

            // null means the query matched no row. A row that exists always gives a non-null
            // entity.
            return entity;
         }
         // Kind 1 arrives here through call(). It maps exactly like kind 0 but keeps the query for
         // finalize(), so repeated call() runs can re-execute the same statement.
         default: {
            RoomDatabase database = converters.__db;
            BlockConverter blockConverter = converters.blockConverter;
            // Uses the same query object on every run of a kind 1 task, because nothing in this
            // branch releases it.
            Cursor cursor = DBUtil.query(database, releaser, false, null);
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
               int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
               int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
               int legalFirstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "legalFirstName");
               int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
               int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
               int isOnCallIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isOnCall");
               int profilePicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profilePic");
               int workplacesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workplaces");
               int doNotDisturbToUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doNotDisturbToUtc");
               int connectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connection");
               int localConnectionStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localConnectionState");
               int localBlockStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localBlockState");
               int blockedByMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockedByMe");
               int blockedMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockedMe");
               int identityVerificationStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "identityVerificationStatus");
               int professionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "professions");
               // As in kind 0, a result with several rows yields only the first.
               if (cursor.moveToFirst()) {
                  String id = cursor.getString(idIndex);
                  String title;
                  if (cursor.isNull(titleIndex)) {
                     title = null;
                  } else {
                     title = cursor.getString(titleIndex);
                  }

                  String firstName = cursor.getString(firstNameIndex);
                  String lastName = cursor.getString(lastNameIndex);
                  String legalFirstName;
                  if (cursor.isNull(legalFirstNameIndex)) {
                     legalFirstName = null;
                  } else {
                     legalFirstName = cursor.getString(legalFirstNameIndex);
                  }

                  String email;
                  if (cursor.isNull(emailIndex)) {
                     email = null;
                  } else {
                     email = cursor.getString(emailIndex);
                  }

                  String phoneNumber;
                  if (cursor.isNull(phoneNumberIndex)) {
                     phoneNumber = null;
                  } else {
                     phoneNumber = cursor.getString(phoneNumberIndex);
                  }

                  boolean isOnCall = cursor.getInt(isOnCallIndex) != 0;
                  String profilePic;
                  if (cursor.isNull(profilePicIndex)) {
                     profilePic = null;
                  } else {
                     profilePic = cursor.getString(profilePicIndex);
                  }

                  String workplacesJson = cursor.getString(workplacesIndex);
                  List workplaces = converters.listConverter.fromJson(workplacesJson);
                  Long doNotDisturbToUtcMillis;
                  if (cursor.isNull(doNotDisturbToUtcIndex)) {
                     doNotDisturbToUtcMillis = null;
                  } else {
                     doNotDisturbToUtcMillis = cursor.getLong(doNotDisturbToUtcIndex);
                  }

                  Date doNotDisturbToUtc = Converters.toDate(doNotDisturbToUtcMillis);

                  String connectionJson;
                  if (cursor.isNull(connectionIndex)) {
                     connectionJson = null;
                  } else {
                     connectionJson = cursor.getString(connectionIndex);
                  }

                  Connection connection = converters.connectionConverter.jsonToConnection(connectionJson);
                  int localConnectionStateOrdinal = cursor.getInt(localConnectionStateIndex);
                  LocalConnectionState localConnectionState = LocalConnectionState.values()[localConnectionStateOrdinal];
                  Integer localBlockStateOrdinal;
                  if (cursor.isNull(localBlockStateIndex)) {
                     localBlockStateOrdinal = null;
                  } else {
                     localBlockStateOrdinal = cursor.getInt(localBlockStateIndex);
                  }

                  BlockState localBlockState;
                  if (localBlockStateOrdinal == null) {
                     localBlockState = null;
                  } else {
                     int intValue = localBlockStateOrdinal;
                     localBlockState = BlockState.values()[intValue];
                  }

                  // Inline null checks, the same as in kind 0.
                  Block blockedByMe = blockConverter.jsonToBlock(cursor.isNull(blockedByMeIndex) ? null : cursor.getString(blockedByMeIndex));
                  Block blockedMe = blockConverter.jsonToBlock(cursor.isNull(blockedMeIndex) ? null : cursor.getString(blockedMeIndex));
                  Integer statusValue;
                  if (cursor.isNull(identityVerificationStatusIndex)) {
                     statusValue = null;
                  } else {
                     statusValue = cursor.getInt(identityVerificationStatusIndex);
                  }

                  VerificationStatus status;
                  if (statusValue == null) {
                     status = null;
                  } else {
                     status = converters.verificationStatusConverter.intToEnum(statusValue);
                  }

                  String professionsJson = cursor.getString(professionsIndex);
                  List professions = converters.professionsConverter.fromJson(professionsJson);
                  // The same positional constructor order as every other branch.
                  entity = new ContactEntity(
                      id,
                      title,
                      firstName,
                      lastName,
                      legalFirstName,
                      email,
                      phoneNumber,
                      isOnCall,
                      profilePic,
                      workplaces,
                      doNotDisturbToUtc,
                      connection,
                      localConnectionState,
                      localBlockState,
                      blockedByMe,
                      blockedMe,
                      status,
                      professions
                  );
               }
            } finally {
               // The statement is released in finalize() for this variant
               cursor.close();
            }

            // Returned while the query is still held. The cursor itself is already closed by the
            // finally.
            return entity;
         }
      }
   }

   /**
    * Routes by kind and catches nothing. The override declares no checked exceptions, so only
    * unchecked ones leave call(), such as a missing column or an out-of-range enum position. For
    * kind 1 the result is a ContactEntity or null. For kind 4 it is an ArrayList, which may be
    * empty.
    */
   @Override
   public final Object call() {
      switch (this.kind) {
         // Kinds 0 and 1 share the single-row method, which tells them apart again by kind only to
         // decide whether to release the query.
         case 0:
            return this.readFirstUser();
         case 1:
            return this.readFirstUser();
         // Kinds 2 to 5 all enter the list method. That method switches on kind a second time to
         // choose its branch.
         case 2:
            return this.queryUsers();
         case 3:
            return this.queryUsers();
         case 4:
            return this.queryUsers();
         case 5:
            return this.queryUsers();
         // Any kind outside 0 to 5 also gets a list, through the list method's default branch.
         default:
            return this.queryUsers();
      }
   }

   /**
    * Kinds 1 and 3 are the only ones whose query paths never call releaser.release(), so it is called
    * here instead, once per task object. All other kinds already called d() after each run, so
    * they only defer to the inherited finalize. Finalization timing is up to the garbage
    * collector, so for kinds 1 and 3 d() can run well after the last call.
    */
   @Override
   public final void finalize() throws Throwable {
      // finalize() reads only kind and releaser. What it does therefore does not depend on whether
      // call() ever ran.
      int kind = this.kind;
      RoomSQLiteQuery releaser = this.releaser;
      switch (kind) {
         case 1:
            // Runs at most once per task, when the garbage collector finalizes it, and on the
            // runtime's finalizer thread rather than the thread that ran call(). It runs even if
            // call() was never invoked, so a kind 1 or 3 task that was built but never called
            // still releases the query it was given.
            releaser.release();
            // Returning here skips super.finalize(). The class has no superclass other than
            // Object, whose finalize() does nothing, so skipping it loses nothing.
            return;
         case 3:
            releaser.release();
            return;
         default:
            // For every kind other than 1 and 3, including values outside 0 to 5, the query is not
            // touched here, and only Object's empty finalize() runs.
            super.finalize();
            return;
      }
   }
}
