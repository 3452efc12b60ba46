package nz.co.dravonia.app.infrastructure.models;

import common.CollectionHelpers;

import enums.EnumEntryList;

/**
 * name() returns these lower-camel spellings exactly as written.
 */
public enum PrivacyKey {
   myConnections,
   myDepartments,
   otherDepartments,
   network,
   otherWorkplaces;

   private static final EnumEntryList $ENTRIES = CollectionHelpers.entriesOf(values());

   public static EnumEntryList getEntries() {
      return $ENTRIES;
   }
}
