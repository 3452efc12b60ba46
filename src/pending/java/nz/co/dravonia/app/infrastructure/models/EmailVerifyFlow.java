package nz.co.dravonia.app.infrastructure.models;

import common.CollectionHelpers;

import enums.EnumEntryList;

/**
 * The entries list is built once from values() at class load.
 */
public enum EmailVerifyFlow {
   AddPrimaryEmail,
   RalnoRel,
   RemoveWorkspace;

   private static final EnumEntryList $ENTRIES = CollectionHelpers.entriesOf(values());

   public static EnumEntryList getEntries() {
      return $ENTRIES;
   }
}
