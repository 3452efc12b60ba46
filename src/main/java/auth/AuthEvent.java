/*
 * Events that drive an authentication UI: start, cancel and three kinds of reset.
 */
package auth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AuthEvent
{
  START_AUTH,
  CANCEL_AUTH,
  RESET_UI,
  RESET_AFTER_SUCESS,
  RESET_AFTER_FAILURE;

  private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries( values() );

}
