package nz.co.dravonia.app.infrastructure.models;

import common.CollectionHelpers;

import enums.EnumEntryList;

/**
 * The entries list is built once from values(), which returns GLOBAL then NZ.
 */
public enum UserCountryTier {
   GLOBAL,
   NZ;

   private static final EnumEntryList $ENTRIES = CollectionHelpers.entriesOf(values());

   public static EnumEntryList getEntries() {
      return $ENTRIES;
   }
}
