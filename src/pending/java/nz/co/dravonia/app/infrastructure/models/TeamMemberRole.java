package nz.co.dravonia.app.infrastructure.models;

import common.CollectionHelpers;

import enums.EnumEntryList;

/**
 * Two roles only; unlike ParticipantRole, there is no Undefined.
 */
public enum TeamMemberRole {
   Administrator,
   Contributor;

   private static final EnumEntryList $ENTRIES = CollectionHelpers.entriesOf(values());

   public static EnumEntryList getEntries() {
      return $ENTRIES;
   }
}
