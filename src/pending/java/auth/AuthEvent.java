package auth;

import A5.x_2;

public enum AuthEvent
{
  START_AUTH,
  CANCEL_AUTH,
  RESET_UI,
  RESET_AFTER_SUCESS,
  RESET_AFTER_FAILURE;

  /**
   * Computed once at class load from values(), which lists constants in declaration order.
   */
  private static final vb.a_2 ENTRIES = x_2.n0( values() );

}
