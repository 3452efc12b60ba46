/*
 * Fills an int table once, when the class loads, that turns each AuthEvent ordinal into a fixed
 * case number from 1 to 5, independent of declaration order.
 */
package auth;

public abstract class AuthEventMapping
{
  // Case number of each AuthEvent, indexed by ordinal, for switches over the enum.
  public static final int[] $SwitchMap$auth$AuthEvent;

  static
  {
    // Sized by values().length, so every constant has a slot; a slot left unmapped stays 0.
    int[] ordinals = new int[AuthEvent.values().length];
    try
    {
      // Each store sits in its own try, so a NoSuchFieldError skips only that entry. For example,
      // START_AUTH at ordinal 0 maps to 1 and RESET_AFTER_SUCESS at ordinal 3 maps to 5.
      ordinals[AuthEvent.START_AUTH.ordinal()] = 1;
    }
    catch( NoSuchFieldError e )
    {
    }
    try
    {
      ordinals[AuthEvent.CANCEL_AUTH.ordinal()] = 2;
    }
    catch( NoSuchFieldError e )
    {
    }
    try
    {
      ordinals[AuthEvent.RESET_UI.ordinal()] = 3;
    }
    catch( NoSuchFieldError e )
    {
    }
    try
    {
      ordinals[AuthEvent.RESET_AFTER_FAILURE.ordinal()] = 4;
    }
    catch( NoSuchFieldError e )
    {
    }
    try
    {
      ordinals[AuthEvent.RESET_AFTER_SUCESS.ordinal()] = 5;
    }
    catch( NoSuchFieldError e )
    {
    }
    $SwitchMap$auth$AuthEvent = ordinals;
  }
}
