/*
 * Wraps a list of user id strings; the list reference is stored and returned as given, not copied.
 */
package nz.co.dravonia.app.infrastructure.models;

import java.util.List;

public final class ClockInUserIds {
   private final List<String> clockInUserIds;
   public static final int $stable = 8;

   public ClockInUserIds(List<String> clockInUserIds) {
      this.clockInUserIds = clockInUserIds;
   }

   public final List<String> getClockInUserIds() {
      return this.clockInUserIds;
   }
}
