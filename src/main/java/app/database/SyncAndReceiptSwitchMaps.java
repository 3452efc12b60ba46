/*
 * Lookup tables from enum ordinal to case number, one each for SyncState, ReadStatus,
 * DeletionState and MessageStatus2. Each array is sized to its enum's values().length. A listed
 * constant maps to a number starting at 1, and an unlisted ordinal stays 0.
 */
package app.database;

import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.ReadStatus;
import app.model.state.SyncState;

public abstract class SyncAndReceiptSwitchMaps {
    /**
     * Despite the SyncStatus name, this table is sized and indexed by SyncState: ToBeSync gives 1
     * and Synced gives 2.
     */
    public static final int[] $SwitchMap$app$model$state$SyncStatus = new int[SyncState.values().length];
    public static final int[] $SwitchMap$app$model$state$ReceiptStatus;
    public static final int[] $SwitchMap$app$model$state$DeletionState;
    public static final int[] $SwitchMap$app$model$state$MessageStatus2;

    static {
        // Each assignment sits in its own try. A constant missing from the enum at run time raises
        // NoSuchFieldError, which then skips only that entry and leaves the rest of the table
        // filled.
        try {
            $SwitchMap$app$model$state$SyncStatus[SyncState.ToBeSync.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$SyncStatus[SyncState.Synced.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // The ReceiptStatus table is sized and indexed by ReadStatus: Delivered gives 1 and Read
        // gives 2.
        $SwitchMap$app$model$state$ReceiptStatus = new int[ReadStatus.values().length];
        try {
            $SwitchMap$app$model$state$ReceiptStatus[ReadStatus.Delivered.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$ReceiptStatus[ReadStatus.Read.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // Case numbers follow the listing order here, not the enum's declaration order.
        // ToBeDeleted is 1 and None is 5, whatever their ordinals.
        $SwitchMap$app$model$state$DeletionState = new int[DeletionState.values().length];
        try {
            $SwitchMap$app$model$state$DeletionState[DeletionState.ToBeDeleted.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$DeletionState[DeletionState.Deleting.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$DeletionState[DeletionState.Error.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$DeletionState[DeletionState.Deleted.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$DeletionState[DeletionState.None.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Likewise, Sending is 1 and LocalStartMessage is 6. A MessageStatus2 constant that is not
        // listed here maps to 0.
        $SwitchMap$app$model$state$MessageStatus2 = new int[MessageStatus2.values().length];
        try {
            $SwitchMap$app$model$state$MessageStatus2[MessageStatus2.Sending.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$MessageStatus2[MessageStatus2.ToBeSent.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$MessageStatus2[MessageStatus2.Error.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$MessageStatus2[MessageStatus2.Sent.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$MessageStatus2[MessageStatus2.FromServer.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$MessageStatus2[MessageStatus2.LocalStartMessage.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
