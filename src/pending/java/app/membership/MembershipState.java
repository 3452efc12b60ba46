package app.membership;

import A5.x_2;

public enum MembershipState {
   NONE,
   CREATED,
   JOINED,
   LEFT;

   /**
    * Holds the constants in declaration order. Keep it in step when a constant is added.
    */
   private static final vb.a_2 $ENTRIES = x_2.n0(new MembershipState[]{
         NONE, CREATED, JOINED, LEFT});
}
