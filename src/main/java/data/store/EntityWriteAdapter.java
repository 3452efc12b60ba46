/*
 * Room adapter that writes single entities by key: kind 0 updates a full WorkSpec row, and kinds
 * 1, 2 and any other value delete a conversation, team or user row. createQuery supplies the SQL
 * for the kind, and bind fills its placeholders from the entity passed in. The kind chosen at
 * construction must therefore match both the statement and the entity's runtime type, or the cast
 * in bind fails.
 */
package data.store;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import app.data.ConversationEntity;
import app.data.WorkspaceEntity;
import app.data.UserInfoEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.Data;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkTypeConverters;

import kotlin.NoWhenBranchMatchedException;

public final class EntityWriteAdapter extends EntityDeletionOrUpdateAdapter {
   public final int kind;
   public final Object payload;

   public EntityWriteAdapter(Object payload, RoomDatabase database, int kind) {
      super(database);
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final String createQuery() {
      int kind = this.kind;
      String query;
      switch(kind) {
      case 0:
         // The 27 SET placeholders plus the id in WHERE make 28 bind positions, and bind must fill
         // them in exactly this column order.
         query = "UPDATE OR ABORT `WorkSpec` SET `id` = ?,`state` = ?,`worker_class_name` = ?,`input_merger_class_name` = ?,`input` = ?,`output` = ?,`initial_delay` = ?,`interval_duration` = ?,`flex_duration` = ?,`run_attempt_count` = ?,`backoff_policy` = ?,`backoff_delay_duration` = ?,`last_enqueue_time` = ?,`minimum_retention_duration` = ?,`schedule_requested_at` = ?,`run_in_foreground` = ?,`out_of_quota_policy` = ?,`period_count` = ?,`generation` = ?,`required_network_type` = ?,`requires_charging` = ?,`requires_device_idle` = ?,`requires_battery_not_low` = ?,`requires_storage_not_low` = ?,`trigger_content_update_delay` = ?,`trigger_max_content_delay` = ?,`content_uri_triggers` = ? WHERE `id` = ?";
         break;
      case 1:
         query = "DELETE FROM `ConversationEntity` WHERE `conversation_id` = ?";
         break;
      case 2:
         query = "DELETE FROM `TeamEntity` WHERE `id` = ?";
         break;
      // Any kind other than 0, 1 and 2 deletes from UserInfoEntity, matching the default branch of
      // bind.
      default:
         query = "DELETE FROM `UserInfoEntity` WHERE `userId` = ?";
      }

      return query;
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      int kind = this.kind;
      int outOfQuotaValue = 1;
      String key;
      switch(kind) {
      case 0: {
         WorkSpec spec = (WorkSpec)entity;
         String id = spec.id;
         // Nullable strings go through bindNull. The same pattern repeats for each nullable text
         // and blob column below.
         if (id == null) {
            statement.bindNull(1);
         } else {
            statement.bindString(1, id);
         }

         statement.bindLong(2, WorkTypeConverters.stateToInt(spec.state));
         String workerClassName = spec.workerClassName;
         if (workerClassName == null) {
            statement.bindNull(3);
         } else {
            statement.bindString(3, workerClassName);
         }

         String inputMergerClassName = spec.inputMergerClassName;
         if (inputMergerClassName == null) {
            statement.bindNull(4);
         } else {
            statement.bindString(4, inputMergerClassName);
         }

         // Input and output Data are serialized to bytes and stored as blobs in columns 5 and 6.
         byte[] input = Data.toByteArrayInternal(spec.input);
         if (input == null) {
            statement.bindNull(5);
         } else {
            statement.bindBlob(5, input);
         }

         byte[] output = Data.toByteArrayInternal(spec.output);
         if (output == null) {
            statement.bindNull(6);
         } else {
            statement.bindBlob(6, output);
         }

         statement.bindLong(7, spec.initialDelay);
         statement.bindLong(8, spec.intervalDuration);
         statement.bindLong(9, spec.flexDuration);
         statement.bindLong(10, spec.runAttemptCount);
         BackoffPolicy backoffPolicy = spec.backoffPolicy;
         int backoffValue;
         // EXPONENTIAL is stored as 0 and LINEAR as 1. Any other value throws
         // NoWhenBranchMatchedException rather than write an unknown code.
         switch(backoffPolicy) {
         case EXPONENTIAL:
            backoffValue = 0;
            break;
         case LINEAR:
            backoffValue = 1;
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }

         statement.bindLong(11, backoffValue);
         statement.bindLong(12, spec.backoffDelayDuration);
         statement.bindLong(13, spec.lastEnqueueTime);
         statement.bindLong(14, spec.minimumRetentionDuration);
         statement.bindLong(15, spec.scheduleRequestedAt);
         // Booleans are stored as 0 or 1, so an expedited spec binds 1 in run_in_foreground.
         statement.bindLong(16, (long)(spec.expedited ? 1 : 0));
         OutOfQuotaPolicy outOfQuotaPolicy = spec.outOfQuotaPolicy;
         // DROP_WORK_REQUEST keeps the default value of 1.
         switch(outOfQuotaPolicy) {
         // RUN_AS_NON_EXPEDITED_WORK_REQUEST stores 0. A policy outside the two cases throws.
         case RUN_AS_NON_EXPEDITED_WORK_REQUEST:
            outOfQuotaValue = 0;
            break;
         case DROP_WORK_REQUEST:
            break;
         default:
            throw new NoWhenBranchMatchedException();
         }

         statement.bindLong(17, outOfQuotaValue);
         statement.bindLong(18, spec.getPeriodCount());
         statement.bindLong(19, spec.getGeneration());
         Constraints constraints = spec.constraints;
         // With constraints present, columns 20 to 27 take the network type code, four 0/1 flags,
         // two delays in milliseconds and the trigger set as a blob. With none, all eight are
         // bound NULL.
         if (constraints != null) {
            statement.bindLong(20, WorkTypeConverters.networkTypeToInt(constraints.getRequiredNetworkType()));
            statement.bindLong(21, (long)(constraints.requiresCharging() ? 1 : 0));
            statement.bindLong(22, (long)(constraints.requiresDeviceIdle() ? 1 : 0));
            statement.bindLong(23, (long)(constraints.requiresBatteryNotLow() ? 1 : 0));
            statement.bindLong(24, (long)(constraints.requiresStorageNotLow() ? 1 : 0));
            statement.bindLong(25, constraints.getContentTriggerUpdateDelayMillis());
            statement.bindLong(26, constraints.getContentTriggerMaxDelayMillis());
            statement.bindBlob(27, WorkTypeConverters.setOfTriggersToByteArray(constraints.getContentUriTriggers()));
         } else {
            statement.bindNull(20);
            statement.bindNull(21);
            statement.bindNull(22);
            statement.bindNull(23);
            statement.bindNull(24);
            statement.bindNull(25);
            statement.bindNull(26);
            statement.bindNull(27);
         }

         // Value for the WHERE clause.
         String whereId = spec.id;
         // Binding the same id at 28 as at 1 makes the update match the row by its own id.
         if (whereId == null) {
            statement.bindNull(28);
         } else {
            statement.bindString(28, whereId);
         }

         return;
      }
      case 1:
         // Each delete kind binds a single key at position 1, the id column named in the matching
         // WHERE clause.
         key = ((ConversationEntity)entity).conversationId;
         statement.bindString(1, key);
         return;
      case 2:
         key = ((WorkspaceEntity)entity).entityId;
         statement.bindString(1, key);
         return;
      default:
         key = ((UserInfoEntity)entity).userId;
         statement.bindString(1, key);
         return;
      }
   }
}
