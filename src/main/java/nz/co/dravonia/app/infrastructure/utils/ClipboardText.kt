package nz.co.dravonia.app.infrastructure.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Text that can be put on the clipboard of [context] (written from its caller, IdentityStartStateHandler). */
class ClipboardText(val context: Context, val text: String)

/** Puts the text on the clipboard as plain text; the same text back, for what follows. */
fun ClipboardText.copyToClipboard(): ClipboardText {
    context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(text, text))
    return this
}
