/*
 * Five privacy scope keys; getEntries returns them as a cached list in declaration order.
 */
package nz.co.dravonia.app.infrastructure.models;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum PrivacyKey {
   myConnections,
   myDepartments,
   otherDepartments,
   network,
   otherWorkplaces;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
