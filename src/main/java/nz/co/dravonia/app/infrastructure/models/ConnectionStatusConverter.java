/*
 * Stores a ConnectionState as its ordinal integer and turns it back, passing null through in both
 * directions.
 */
package nz.co.dravonia.app.infrastructure.models;

public final class ConnectionStatusConverter {
   public static final int $stable = 0;

   public final Integer enumToInt(ConnectionState state) {
      return state != null ? state.ordinal() : null;
   }

   /**
    * Accepted gives 1, and 3 gives Disconnected. An index outside 0..3 throws
    * ArrayIndexOutOfBoundsException, and reordering the enum changes what stored numbers mean.
    */
   public final ConnectionState intToEnum(Integer integer) {
      return integer == null ? null : ConnectionState.values()[integer];
   }
}
