package app.chat.externalchat;

/**
 * The dialog the external chat details screen shows on top, held in
 * ExternalChatDetailsSuccessState.dialogToShow; null shows none.
 * FailedToLeaveExternalChatDialog is the alert shown when leaving failed (with the error's text
 * when there is one).
 */
public enum ExternalChatDialog {
    DeletionConfirmation,
    EditConfirmation,
    ConfirmationDialog,
    FailedToLeaveExternalChatDialog
}
