package nz.co.dravonia.app.infrastructure.models;

import common.CollectionHelpers;

import enums.EnumEntryList;

/**
 * Stored by ordinal, so reordering or inserting constants changes what stored values mean.
 */
public enum ConnectionState {
   Pending,
   Accepted,
   Rejected,
   Disconnected;

   private static final EnumEntryList $ENTRIES = CollectionHelpers.entriesOf(values());

   public static EnumEntryList getEntries() {
      return $ENTRIES;
   }
}
