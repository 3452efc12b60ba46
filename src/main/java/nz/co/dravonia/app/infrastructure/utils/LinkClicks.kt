package nz.co.dravonia.app.infrastructure.utils

import android.net.Uri
import androidx.compose.ui.text.AnnotatedString

/**
 * Handles a click at offset in a linkified text: the link annotated there under "URL" (the tag
 * linkify adds) is parsed into a Uri and handed to onLink. A click outside any link does nothing.
 */
fun handleLinkClick(offset: Int, text: AnnotatedString, onLink: (Any?) -> Unit) {
    text.getStringAnnotations("URL", offset, offset).firstOrNull()?.let { onLink(Uri.parse(it.item)) }
}
