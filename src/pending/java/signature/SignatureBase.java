package signature;

import O9.d_2;
import O9.h_2;
import O9.j_2;

/**
 * Wraps a dictionary and sets its type entry on construction.
 */
public abstract class SignatureBase implements V9.b_2
{

  /**
   * The wrapped dictionary, fixed at construction.
   */
  public final d_2 container;

  /**
   * @param theDict The wrapped dictionary.
   */
  public SignatureBase( d_2 theDict )
  {
    container = theDict;

    // Runs on every construction, so every subclass's dictionary gets this entry whatever it held
    // before.
    container.S0( h_2.E1, h_2.g );
  }

  @Override
  public final O9.b_2 F()
  {
    return container;
  }

  /**
   * Reads the four-element array entry of the dictionary.
   *
   * @return the four-part value, or null if the entry is missing or malformed
   */
  public final V9.d_2 getFourPartValue()
  {
    // A present entry that is not an O9.a_2 makes this cast throw instead of returning null.
    O9.a_2 array = (O9.a_2)container.D0( h_2.s1 );
    if( array != null )
    {
      int length = array.size();
      // Only exactly four elements, all j_2, are accepted; any other length or element type yields
      // null.
      if( length == 4 && array.D0( 0 ) instanceof j_2 && array.D0( 1 ) instanceof j_2
          && array.D0( 2 ) instanceof j_2 && array.D0( 3 ) instanceof j_2 )
      {
        return new V9.d_2( array );
      }
      else
      {
        array.toString();
      }
    }
    return null;
  }

  public String getName()
  {
    return container.P0( h_2.C1 );
  }

}
