/*
 * Value type for the message being replied to, holding its sender, optional text and optional
 * image URL, with equality and hashing over all three fields.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;


public final class ReplyMessageModel {
    public final String imageUrl;
    /**
     * Must be non-null, because hashCode calls hashCode on it without a check.
     */
    public final String sender;
    public final String text;

    public ReplyMessageModel(String sender, String str, String str2) {
        this.sender = sender;
        this.text = str;
        this.imageUrl = str2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReplyMessageModel)) {
            return false;
        }
        ReplyMessageModel replyMessageModel = (ReplyMessageModel) obj;
        // Compares all three fields with areEqual, so two null texts or two null image URLs count
        // as equal.
        if (!Intrinsics.areEqual(this.sender, replyMessageModel.sender) || !Intrinsics.areEqual(this.text, replyMessageModel.text) || !Intrinsics.areEqual(this.imageUrl, replyMessageModel.imageUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.sender.hashCode();
        // A null text or image URL contributes 0, so the result is (sender * 31 + text) * 31 +
        // imageUrl.
        int hashCode2 = this.text == null ? 0 : this.text.hashCode();
        int hashCode3 = this.imageUrl != null ? this.imageUrl.hashCode() : 0;
        return (((hashCode * 31) + hashCode2) * 31) + hashCode3;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("ReplyMessage(sender=").append(this.sender).append(", text=").append(this.text).append(", imageUrl=").append(this.imageUrl).append(")").toString();
    }
}
