/*
 * Holds four prebuilt ConversationEvent instances with no fields, so callers can share them
 * instead of allocating new ones.
 */
package app.conversation3;

public final class ConversationEventEmpty extends ConversationEvent {
    public static final ConversationEventEmpty variantA = new ConversationEventEmpty();
    public static final ConversationEventEmpty variantB = new ConversationEventEmpty();
    public static final ConversationEventEmpty variantC = new ConversationEventEmpty();
    public static final ConversationEventEmpty variantD = new ConversationEventEmpty();
}
