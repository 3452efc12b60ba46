@file:JvmName("AppUtils")
@file:JvmMultifileClass

package nz.co.dravonia.app.infrastructure.utils

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

// Part of the AppUtils facade (AppUtils.kt), kept in its own file so the models can use it before
// the rest of AppUtils.kt builds; Java callers still call AppUtils.getCurrentUtcDate().

/**
 * The time zone does not change the returned Date, which is just milliseconds since the epoch.
 */
fun getCurrentUtcDate(): Date
{
  // create Date object representing current time
  return Calendar.getInstance(TimeZone.getTimeZone("UTC")).time
}
