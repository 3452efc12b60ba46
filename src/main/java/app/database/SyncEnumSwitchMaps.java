/*
 * Holds lookup tables that turn enum constants into small case numbers for switches over
 * SyncState, ReadStatus, DeletionState and MessageStatus2. Each array is sized to its enum's value
 * count and indexed by a constant's ordinal(). A switch reads map[x.ordinal()] and branches on the
 * stored number.
 */
package app.database;

import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.ReadStatus;
import app.model.state.SyncState;

public abstract class SyncEnumSwitchMaps {
    /**
     * Created in the field initializer, which runs before the static block below, so the block can
     * fill it. Constants that are not listed keep the array default 0, which a switch sends to its
     * default branch.
     */
    public static final int[] $SwitchMap$app$model$state$SyncStatus = new int[SyncState.values().length];
    public static final int[] $SwitchMap$app$model$state$ReceiptStatus;
    public static final int[] $SwitchMap$app$model$state$DeletionStatus;
    public static final int[] $SwitchMap$app$model$state$MessageStatus;

    static {
        // Each store has its own try block. If a named constant is missing from the enum at run
        // time, the NoSuchFieldError is swallowed, only that entry stays 0, and the remaining
        // entries are still filled.
        try {
            $SwitchMap$app$model$state$SyncStatus[SyncState.ToBeSync.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$SyncStatus[SyncState.Synced.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$state$ReceiptStatus = new int[ReadStatus.values().length];
        try {
            $SwitchMap$app$model$state$ReceiptStatus[ReadStatus.Delivered.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$ReceiptStatus[ReadStatus.Read.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Case numbers follow listing order, not ordinal order: ToBeDeleted maps to 1 and None to
        // 5, whatever their positions in DeletionState.
        $SwitchMap$app$model$state$DeletionStatus = new int[DeletionState.values().length];
        try {
            $SwitchMap$app$model$state$DeletionStatus[DeletionState.ToBeDeleted.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$DeletionStatus[DeletionState.Deleting.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$DeletionStatus[DeletionState.Error.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$DeletionStatus[DeletionState.Deleted.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$DeletionStatus[DeletionState.None.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$state$MessageStatus = new int[MessageStatus2.values().length];
        try {
            $SwitchMap$app$model$state$MessageStatus[MessageStatus2.Sending.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$MessageStatus[MessageStatus2.ToBeSent.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$MessageStatus[MessageStatus2.Error.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$MessageStatus[MessageStatus2.Sent.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$MessageStatus[MessageStatus2.FromServer.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$MessageStatus[MessageStatus2.LocalStartMessage.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
