/*
 * Two team member roles; getEntries returns them as a cached list.
 */
package nz.co.dravonia.app.infrastructure.models;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum TeamMemberRole {
   Administrator,
   Contributor;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
