/*
 * Holds a title row with an action button label and a flag for showing the button, with equals,
 * hashCode and toString over the three fields.
 */
package app.call.ui;

import app.ui.conversation.ConversationScreensKt;

public final class TitleWithActionButtonItem {
    public final String actionButtonText;
    public final boolean isShowActionButton;
    public final String title;

    /**
     * Title and button text both go through the not-null check, so the label is required even when
     * isShowActionButton is false.
     */
    public TitleWithActionButtonItem(String str, String str2, boolean z) {
        ConversationScreensKt.checkParameterNotNull(str, "title");
        ConversationScreensKt.checkParameterNotNull(str2, "actionButtonText");
        this.title = str;
        this.actionButtonText = str2;
        this.isShowActionButton = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TitleWithActionButtonItem)) {
            return false;
        }
        TitleWithActionButtonItem titleWithActionButtonItem = (TitleWithActionButtonItem) obj;
        // Items are equal only when the title, the label and the flag all match.
        return ConversationScreensKt.areEqual(this.title, titleWithActionButtonItem.title) && ConversationScreensKt.areEqual(this.actionButtonText, titleWithActionButtonItem.actionButtonText) && this.isShowActionButton == titleWithActionButtonItem.isShowActionButton;
    }

    public final int hashCode() {
        // Computed as (title*31 + buttonText)*31, plus 1231 when the button shows or 1237 when it
        // is hidden.
        return ((this.title.hashCode() * 31) + this.actionButtonText.hashCode()) * 31 + (this.isShowActionButton ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TitleWithActionButtonItem(title=");
        sb.append(this.title);
        sb.append(", actionButtonText=");
        sb.append(this.actionButtonText);
        sb.append(", isShowActionButton=");
        return sb.append(this.isShowActionButton).append(")").toString();
    }
}
