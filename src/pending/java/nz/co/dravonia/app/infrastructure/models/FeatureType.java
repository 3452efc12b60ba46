package nz.co.dravonia.app.infrastructure.models;

import common.CollectionHelpers;

import enums.EnumEntryList;

/**
 * Only one feature type exists, so the entries list holds one element.
 */
public enum FeatureType {
   PreviewNotification;

   private static final EnumEntryList $ENTRIES = CollectionHelpers.entriesOf(values());

   public static EnumEntryList getEntries() {
      return $ENTRIES;
   }
}
