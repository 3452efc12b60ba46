/*
 * Builds a lookup from ConversationType ordinals to case numbers 1 through 8. The order is
 * ChatAsTeamMember, ChatWithOtherTeam, Case, Group, Legacy, Chat, SelfChat, External, and any
 * other constant keeps 0.
 */
package app.conversation5;

import nz.co.dravonia.app.infrastructure.models.ConversationType;

public abstract class ConversationTypeSwitchMap {
   public static final int[] $SwitchMap$nz$co$celo$app$infrastructure$models$ConversationType;

   static {
      // The array is sized from values(), so every ordinal indexes in range. Each assignment sits
      // in its own try, so a constant absent at run time throws NoSuchFieldError and only that
      // entry is skipped.
      int[] map = new int[ConversationType.values().length];
      try {
         map[ConversationType.ChatAsTeamMember.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[ConversationType.ChatWithOtherTeam.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[ConversationType.Case.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         map[ConversationType.Group.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         map[ConversationType.Legacy.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         map[ConversationType.Chat.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         map[ConversationType.SelfChat.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         map[ConversationType.External.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$nz$co$celo$app$infrastructure$models$ConversationType = map;
   }
}
