package nz.co.dravonia.app.infrastructure.models;

import common.CollectionHelpers;

import enums.EnumEntryList;

public enum ParticipantRole {
   Administrator,
   Contributor,
   /**
    * Unlike TeamMemberRole, this adds Undefined as a third value.
    */
   Undefined;

   private static final EnumEntryList $ENTRIES = CollectionHelpers.entriesOf(values());

   public static EnumEntryList getEntries() {
      return $ENTRIES;
   }
}
