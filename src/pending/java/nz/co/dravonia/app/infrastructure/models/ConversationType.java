package nz.co.dravonia.app.infrastructure.models;

import common.CollectionHelpers;

import enums.EnumEntryList;

/**
 * values() and getEntries both follow this declaration order, from Legacy to External.
 */
public enum ConversationType {
   Legacy,
   Chat,
   Group,
   Case,
   SelfChat,
   ChatAsTeamMember,
   ChatWithOtherTeam,
   External;

   private static final EnumEntryList $ENTRIES = CollectionHelpers.entriesOf(values());

   public static EnumEntryList getEntries() {
      return $ENTRIES;
   }
}
