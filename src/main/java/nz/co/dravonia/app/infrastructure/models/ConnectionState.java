/*
 * Four connection states. Their declaration order matters, because ConnectionStatusConverter
 * stores each state as its ordinal.
 */
package nz.co.dravonia.app.infrastructure.models;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ConnectionState {
   Pending,
   Accepted,
   Rejected,
   Disconnected;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
