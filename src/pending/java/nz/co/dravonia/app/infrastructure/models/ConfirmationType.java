package nz.co.dravonia.app.infrastructure.models;

import annotations.JsonAliasAnnotation;

import common.CollectionHelpers;

import enums.EnumEntryList;

public enum ConfirmationType {
   /**
    * Single constant; its JSON alias is spelled the same as the constant.
    */
   @JsonAliasAnnotation("Enterprise") Enterprise;

   private static final EnumEntryList $ENTRIES = CollectionHelpers.entriesOf(values());

   public static EnumEntryList getEntries() {
      return $ENTRIES;
   }
}
