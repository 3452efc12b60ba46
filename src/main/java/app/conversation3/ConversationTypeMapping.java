/*
 * Builds a static table indexed by ConversationType ordinal that numbers eight constants 1 to 8 in
 * this order: Legacy, Chat, Group, Case, ChatAsTeamMember, ChatWithOtherTeam, SelfChat, External.
 */
package app.conversation3;

import nz.co.dravonia.app.infrastructure.models.ConversationType;

public abstract class ConversationTypeMapping {

  public static final int[] $SwitchMap$nz$co$celo$app$infrastructure$models$ConversationType;

  static {
    int[] mapping = new int[ConversationType.values().length];
    // Each assignment is guarded on its own, so a constant that no longer exists at runtime only
    // leaves its slot unset. Constants that are not listed read as 0, so a lookup for an unlisted
    // type returns 0.
    try {
      mapping[ConversationType.Legacy.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[ConversationType.Chat.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[ConversationType.Group.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[ConversationType.Case.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[ConversationType.ChatAsTeamMember.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[ConversationType.ChatWithOtherTeam.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[ConversationType.SelfChat.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[ConversationType.External.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$nz$co$celo$app$infrastructure$models$ConversationType = mapping;
  }
}
