/*
 * Holds a styled title and an optional styled subtitle, each paired with an inline-content map;
 * equality, hashing and toString cover all four fields.
 */
package app.call.ui;

import java.util.Map;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.collections.MapsKt;
import app.ui.conversation.ConversationScreensKt;

public final class TitleWithSubtitleItem {
    public final AnnotatedString subtitle;
    public final Map subtitleInlineContentMap;
    public final AnnotatedString title;
    public final Map titleInlineContentMap;

    /**
     * The int is a bit mask of defaulted arguments: bit 4 forces the subtitle to null, and bit 8
     * replaces the given map with an empty one. Example: i = 12 gives no subtitle and an empty
     * subtitle map whatever was passed; i = 0 uses both arguments.
     */
    public TitleWithSubtitleItem(AnnotatedString styledText, AnnotatedString styledText2, Map map, int i) {
        Map emptyMap = MapsKt.emptyMap();
        styledText2 = (i & 4) != 0 ? null : styledText2;
        map = (i & 8) != 0 ? emptyMap : map;
        // The check runs after the defaults are applied, so a null map argument is accepted when
        // bit 8 is set.
        ConversationScreensKt.checkParameterNotNull(map, "subtitleInlineContentMap");
        this.title = styledText;
        // The title map is always the empty map; no argument can set it.
        this.titleInlineContentMap = emptyMap;
        this.subtitle = styledText2;
        this.subtitleInlineContentMap = map;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TitleWithSubtitleItem)) {
            return false;
        }
        TitleWithSubtitleItem titleWithSubtitleItem = (TitleWithSubtitleItem) obj;
        return ConversationScreensKt.areEqual(this.title, titleWithSubtitleItem.title) && ConversationScreensKt.areEqual(this.titleInlineContentMap, titleWithSubtitleItem.titleInlineContentMap) && ConversationScreensKt.areEqual(this.subtitle, titleWithSubtitleItem.subtitle) && ConversationScreensKt.areEqual(this.subtitleInlineContentMap, titleWithSubtitleItem.subtitleInlineContentMap);
    }

    public final int hashCode() {
        int hashCode = (this.titleInlineContentMap.hashCode() + (this.title.hashCode() * 31)) * 31;
        AnnotatedString styledText = this.subtitle;
        // A null subtitle adds 0; the subtitle map is added last, without a final multiply.
        return this.subtitleInlineContentMap.hashCode() + ((hashCode + (styledText == null ? 0 : styledText.hashCode())) * 31);
    }

    public final String toString() {
        return "TitleWithSubtitleItem(title=" + this.title + ", titleInlineContentMap=" + this.titleInlineContentMap + ", subtitle=" + this.subtitle + ", subtitleInlineContentMap=" + this.subtitleInlineContentMap + ")";
    }
}
