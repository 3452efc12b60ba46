@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package nz.co.dravonia.app.infrastructure.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

// Part of the AppUtilsKt facade (AppUtilsKt.kt), kept in its own file so the date formatting can be
// used before the rest of AppUtilsKt.kt builds; Java callers still call AppUtilsKt.formatDate(...).

/**
 * The literal 'Z' is only correct because the zone is forced to UTC here.
 */
fun Date.toIsoString(): String = formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", TimeZone.getTimeZone("UTC"))

/**
 * A null timeZone keeps the device's default zone.
 */
fun Date.formatDate(format: String, timeZone: TimeZone?): String {
    val sdf = createEnglishDateFormat(format)
    timeZone?.apply { sdf.timeZone = this }
    return sdf.format(this)
}

fun createEnglishDateFormat(format: String): SimpleDateFormat {
    // English is fixed so that month and day names do not follow the device locale.
    return SimpleDateFormat(format, Locale.ENGLISH)
}

/**
 * Both dates are compared by calendar day in the device's default zone. A null date never counts
 * as the same day.
 */
fun Date.isSameDay(date: Date?): Boolean {
    if (date == null) {
        return false
    } else {
        return formatDate("yyyy-MM-dd", null) == date.formatDate("yyyy-MM-dd", null)
    }
}

fun Date.toLocalDateTime(): LocalDateTime {
    // The instant is read as UTC wall-clock time, not as local time.
    return Instant.ofEpochMilli(time).atZone(ZoneOffset.UTC).toLocalDateTime()
}
