/*
 * Three email verification flows; getEntries returns the constants as a list built once from
 * values().
 */
package nz.co.dravonia.app.infrastructure.models;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum EmailVerifyFlow {
   AddPrimaryEmail,
   RalnoRel,
   RemoveWorkspace;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
