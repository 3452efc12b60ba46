package app.util4

import androidx.compose.foundation.text.InlineTextContent
import app.call.ui.TitleWithSubtitleItem

/*
 * The inline content of a TitleWithSubtitleItem's title and subtitle as Text takes it: the item's
 * maps (titleInlineContentMap, subtitleInlineContentMap) read under the names TitleWithSubtitle
 * uses. The Java item types them as raw maps; their keys are the inline ids of the texts.
 */

@Suppress("UNCHECKED_CAST")
val TitleWithSubtitleItem.titleInlineContent: Map<String, InlineTextContent>
    get() = titleInlineContentMap as Map<String, InlineTextContent>

@Suppress("UNCHECKED_CAST")
val TitleWithSubtitleItem.subtitleInlineContent: Map<String, InlineTextContent>
    get() = subtitleInlineContentMap as Map<String, InlineTextContent>
