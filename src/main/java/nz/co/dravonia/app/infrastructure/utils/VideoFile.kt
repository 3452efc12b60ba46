@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package nz.co.dravonia.app.infrastructure.utils

import java.net.URLConnection

// Part of the AppUtilsKt facade (AppUtilsKt.kt), kept in its own file so the media files can use it
// before the rest of AppUtilsKt.kt builds; Java callers still call AppUtilsKt.isVideoFile(path).

fun String?.isVideoFile(): Boolean {
    if (this == null) {
        return false
    }
    // The type is guessed only from the name's extension. An unknown extension gives false.
    return URLConnection.guessContentTypeFromName(this)?.contains("video") ?: false
}
