package app.database;

import app.model.state.DeletionStatus;
import app.model.state.MessageStatus;
import app.model.state.ReceiptStatus;
import app.model.state.SyncStatus;

/**
 * Tables that turn an enum constant's ordinal into a case number from 1 upward for switch
 * statements. A slot left at 0 matches no case. For example, DeletionStatus.Deleted.ordinal()
 * holds 4.
 */
public abstract class SyncEnumSwitchMaps {
    /**
     * Each table is sized to values().length, so every ordinal of the current enum is a valid
     * index.
     */
    public static final int[] $SwitchMap$app$model$state$SyncStatus = new int[SyncStatus.values().length];
    public static final int[] $SwitchMap$app$model$state$ReceiptStatus;
    public static final int[] $SwitchMap$app$model$state$DeletionStatus;
    public static final int[] $SwitchMap$app$model$state$MessageStatus;

    static {
        // Catching NoSuchFieldError means a constant that is absent at run time leaves its slot at
        // 0 instead of failing class initialisation.
        try {
            $SwitchMap$app$model$state$SyncStatus[SyncStatus.ToBeSync.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$SyncStatus[SyncStatus.Synced.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$state$ReceiptStatus = new int[ReceiptStatus.values().length];
        try {
            $SwitchMap$app$model$state$ReceiptStatus[ReceiptStatus.Delivered.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$ReceiptStatus[ReceiptStatus.Read.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$state$DeletionStatus = new int[DeletionStatus.values().length];
        try {
            $SwitchMap$app$model$state$DeletionStatus[DeletionStatus.ToBeDeleted.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$DeletionStatus[DeletionStatus.Deleting.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$DeletionStatus[DeletionStatus.Error.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$DeletionStatus[DeletionStatus.Deleted.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$DeletionStatus[DeletionStatus.None.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$model$state$MessageStatus = new int[MessageStatus.values().length];
        try {
            $SwitchMap$app$model$state$MessageStatus[MessageStatus.Sending.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$MessageStatus[MessageStatus.ToBeSent.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$MessageStatus[MessageStatus.Error.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$MessageStatus[MessageStatus.Sent.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$MessageStatus[MessageStatus.FromServer.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$model$state$MessageStatus[MessageStatus.LocalStartMessage.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
