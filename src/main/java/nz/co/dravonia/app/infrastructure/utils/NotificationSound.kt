@file:JvmName("AppUtils")
@file:JvmMultifileClass

package nz.co.dravonia.app.infrastructure.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat

// Part of the AppUtils facade (AppUtils.kt), kept in its own file so the notification channels can use
// it before the rest of AppUtils.kt builds; Java callers still call AppUtils.setNotificationSound().

fun setNotificationSound(builder: NotificationCompat.Builder, context: Context, soundId: Int)
{
  val ringtoneUri =
    Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/${soundId}")

  builder.setSound(ringtoneUri)
}
