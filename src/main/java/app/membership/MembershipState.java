/*
 * Four membership states; ordinals follow declaration order, and $ENTRIES lists them in that same
 * order.
 */
package app.membership;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MembershipState {
   NONE,
   CREATED,
   JOINED,
   LEFT;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(new MembershipState[]{
         NONE, CREATED, JOINED, LEFT});
}
