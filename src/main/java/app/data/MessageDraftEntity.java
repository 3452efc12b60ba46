/*
 * Immutable per-conversation message draft that holds optional text, an optional reply-to message
 * id and an optional mentions list. Only conversationId is required, and equals and hashCode cover
 * all four fields.
 */
package app.data;

import static kotlin.jvm.internal.Intrinsics.areEqual;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

import java.util.List;

public final class MessageDraftEntity {
  public final String conversationId;
  public final String text;
  /**
   * Boxed Long that equals compares through areEqual, by value, so two distinct Long objects
   * holding the same id still match.
   */
  public final Long replyToMessageId;
  /**
   * Raw List compared with List.equals, so the same mentions in a different order make two drafts
   * unequal.
   */
  public final List mentions;

  public MessageDraftEntity(
      String conversationId,
      String text,
      Long replyToMessageId,
      List mentions) {
    checkNotNullParameter(conversationId, "conversationId");
    this.conversationId = conversationId;
    this.text = text;
    this.replyToMessageId = replyToMessageId;
    this.mentions = mentions;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof MessageDraftEntity)) {
      return false;
    } else {
      MessageDraftEntity that = (MessageDraftEntity) other;
      if (!areEqual(this.conversationId, that.conversationId)) {
        return false;
      } else if (!areEqual(this.text, that.text)) {
        return false;
      } else if (!areEqual(this.replyToMessageId, that.replyToMessageId)) {
        return false;
      } else {
        return areEqual(this.mentions, that.mentions);
      }
    }
  }

  @Override
  public final int hashCode() {
    // conversationId is hashed directly; a null text, replyToMessageId or mentions adds 0.
    var result = this.conversationId.hashCode() * 31;
    result = (result + (this.text == null ? 0 : this.text.hashCode()));
    // Example: with text and replyToMessageId both null, the value before mentions are added is
    // conversationId.hashCode()*31*31*31.
    result = (result * 31 + (this.replyToMessageId == null ? 0 : this.replyToMessageId.hashCode())) * 31;
    result = result + (this.mentions == null ? 0 : this.mentions.hashCode());
    return result;
  }

  @Override
  public final String toString() {
    return "MessageDraftEntity(conversationId="
        + this.conversationId
        + ", text="
        + this.text
        + ", replyToMessageId="
        + this.replyToMessageId
        + ", mentions="
        + this.mentions
        + ")";
  }
}
