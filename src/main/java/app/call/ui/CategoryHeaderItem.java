/*
 * Holds one category header row: an id, a styled title, a map of inline content and a loading
 * flag. equals, hashCode and toString are all built from these four final fields.
 */
package app.call.ui;

import java.util.Map;

import app.ui.conversation.ConversationScreensKt;
import androidx.compose.ui.text.AnnotatedString;

public final class CategoryHeaderItem {
    public final Map inlineContentMap;
    public final String id;
    public final AnnotatedString title;
    public final boolean isLoading;

    /**
     * Only id and the map go through the not-null check; the title is stored as given.
     */
    public CategoryHeaderItem(String str, AnnotatedString styledText, Map map, boolean z) {
        ConversationScreensKt.checkParameterNotNull(str, "id");
        ConversationScreensKt.checkParameterNotNull(map, "inlineContentMap");
        this.id = str;
        this.title = styledText;
        this.inlineContentMap = map;
        this.isLoading = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CategoryHeaderItem)) {
            return false;
        }
        CategoryHeaderItem categoryHeaderItem = (CategoryHeaderItem) obj;
        // Items match only when all four fields match, so the same id with a different loading
        // flag counts as a different item.
        return ConversationScreensKt.areEqual(this.id, categoryHeaderItem.id) && ConversationScreensKt.areEqual(this.title, categoryHeaderItem.title) && ConversationScreensKt.areEqual(this.inlineContentMap, categoryHeaderItem.inlineContentMap) && this.isLoading == categoryHeaderItem.isLoading;
    }

    public final int hashCode() {
        int hashCode = this.id.hashCode() * 31;
        int titleHash = (this.title.hashCode() + hashCode) * 31;
        // Folds id, title, map and flag in that order with multiplier 31; the flag adds 1231 for
        // true or 1237 for false, as Boolean.hashCode does.
        return ((this.inlineContentMap.hashCode() + titleHash) * 31) + (this.isLoading ? 1231 : 1237);
    }

    public final String toString() {
        return "CategoryHeaderItem(id=" + this.id + ", title=" + this.title + ", inlineContentMap=" + this.inlineContentMap + ", isLoading=" + this.isLoading + ")";
    }
}
