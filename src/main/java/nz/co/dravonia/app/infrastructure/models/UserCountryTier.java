/*
 * Two user country tiers, GLOBAL and NZ; getEntries returns the cached constant list.
 */
package nz.co.dravonia.app.infrastructure.models;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum UserCountryTier {
   GLOBAL,
   NZ;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
