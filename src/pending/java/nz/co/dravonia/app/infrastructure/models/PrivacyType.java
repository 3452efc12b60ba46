package nz.co.dravonia.app.infrastructure.models;

import annotations.JsonAliasAnnotation;

import common.CollectionHelpers;

import enums.EnumEntryList;

/**
 * Lowercase JSON aliases map to capitalised constants, for example "phone" to Phone.
 */
public enum PrivacyType {
   @JsonAliasAnnotation("phone") Phone,
   @JsonAliasAnnotation("email") Email,
   @JsonAliasAnnotation("discoverability") Discoverability;

   private static final EnumEntryList $ENTRIES = CollectionHelpers.entriesOf(values());

   public static EnumEntryList getEntries() {
      return $ENTRIES;
   }
}
