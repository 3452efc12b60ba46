/*
 * Eight conversation kinds; getEntries exposes the cached list of constants in declaration order,
 * Legacy first and External last.
 */
package nz.co.dravonia.app.infrastructure.models;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ConversationType {
   Legacy,
   Chat,
   Group,
   Case,
   SelfChat,
   ChatAsTeamMember,
   ChatWithOtherTeam,
   External;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
