package nz.co.dravonia.app.infrastructure.utils

import java.util.Date
import java.util.TimeZone

/** [Date.formatDate] called with the date first, as the consent form card calls it. */
fun formatDate(date: Date, format: String, timeZone: TimeZone?): String = date.formatDate(format, timeZone)
