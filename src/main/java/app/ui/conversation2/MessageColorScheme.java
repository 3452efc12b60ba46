/*
 * Groups the thirteen resource ids that style a message row, with In and Out variants. Each
 * constant passes them in the constructor's parameter order, and the getters return the raw ids.
 * ConversationMessageViewHolder always uses In. bindHeader resolves getDeletedTextColor through
 * ContextCompat.getColor, so any id read from here must be resolved against a context before use.
 */
package app.ui.conversation2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MessageColorScheme {
    /**
     * Arguments are positional: the ninth value is deletedTextColor and the thirteenth is
     * callImageBgDrawable. Inserting or reordering a parameter shifts every later value without
     * any compile error.
     */
    In(2131100635, 2131099849, 2131099713, 2131099834, 2131100635, 2131230866, 2131099731, 2131100638, 2131100637, 2131099713, 2131100639, 2131099739, 2131230857),
    Out(2131100651, 2131100633, 2131099719, 2131099719, 2131100653, 2131230867, 2131099733, 2131100634, 2131100633, 2131100651, 2131100651, 2131100651, 2131230863);

    /**
     * Built once from values(), listing In then Out in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int callDurationTextColor;
    private final int callImageBgDrawable;
    private final int callImageTintColor;
    private final int deletedTextColor;
    private final int forwardedHeaderTintColor;
    private final int mentionColor;
    private final int messageTextColor;
    private final int messageTextLinkColor;
    private final int pdfContentColorTintColor;
    private final int replyHeaderBackgroundDrawable;
    private final int replyHeaderTintColor;
    private final int tapToJoinTextColor;
    private final int timeTextColor;

    /**
     * Each int is stored unchanged and never checked. A wrong kind of id only surfaces when a
     * caller tries to resolve it.
     */
    MessageColorScheme(int messageTextColor, int messageTextLinkColor, int mentionColor, int forwardedHeaderTintColor, int replyHeaderTintColor, int replyHeaderBackgroundDrawable, int pdfContentColorTintColor, int timeTextColor, int deletedTextColor, int tapToJoinTextColor, int callDurationTextColor, int callImageTintColor, int callImageBgDrawable) {
        this.messageTextColor = messageTextColor;
        this.messageTextLinkColor = messageTextLinkColor;
        this.mentionColor = mentionColor;
        this.forwardedHeaderTintColor = forwardedHeaderTintColor;
        this.replyHeaderTintColor = replyHeaderTintColor;
        this.replyHeaderBackgroundDrawable = replyHeaderBackgroundDrawable;
        this.pdfContentColorTintColor = pdfContentColorTintColor;
        this.timeTextColor = timeTextColor;
        this.deletedTextColor = deletedTextColor;
        this.tapToJoinTextColor = tapToJoinTextColor;
        this.callDurationTextColor = callDurationTextColor;
        this.callImageTintColor = callImageTintColor;
        this.callImageBgDrawable = callImageBgDrawable;
    }

    public final int getCallDurationTextColor() {
        return this.callDurationTextColor;
    }

    public final int getCallImageBgDrawable() {
        return this.callImageBgDrawable;
    }

    public final int getCallImageTintColor() {
        return this.callImageTintColor;
    }

    public final int getDeletedTextColor() {
        return this.deletedTextColor;
    }

    public final int getForwardedHeaderTintColor() {
        return this.forwardedHeaderTintColor;
    }

    public final int getMentionColor() {
        return this.mentionColor;
    }

    public final int getMessageTextColor() {
        return this.messageTextColor;
    }

    public final int getMessageTextLinkColor() {
        return this.messageTextLinkColor;
    }

    public final int getPdfContentColorTintColor() {
        return this.pdfContentColorTintColor;
    }

    public final int getReplyHeaderBackgroundDrawable() {
        return this.replyHeaderBackgroundDrawable;
    }

    public final int getReplyHeaderTintColor() {
        return this.replyHeaderTintColor;
    }

    public final int getTapToJoinTextColor() {
        return this.tapToJoinTextColor;
    }

    public final int getTimeTextColor() {
        return this.timeTextColor;
    }
}
