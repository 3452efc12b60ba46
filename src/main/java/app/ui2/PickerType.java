package app.ui2;

/**
 * What the conversation picker was opened for (share media, patient media, patient file or a
 * forwarded message). Each kind gives the texts the picker screen shows on its buttons and in its
 * instructions.
 */
public abstract class PickerType {
    public abstract String getInstructionsText();

    public abstract String getSendButtonText();

    public abstract String getSendToNewChatButtonText();
}
