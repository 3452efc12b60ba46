@file:JvmName("AppUtils")
@file:JvmMultifileClass

package nz.co.dravonia.app.infrastructure.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

// Part of the AppUtils facade (AppUtils.kt), written from its caller (WorkspaceShareClickListener's "Allow" action).

/** Opens the system settings page of this app, where the user can allow what the app asked for. */
fun openSettings(context: Context) {
    context.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
    )
}
