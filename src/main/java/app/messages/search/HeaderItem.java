/*
 * Section header entry in the search results, identified only by its string resource id. Two
 * headers with the same id are equal, and DiffUtil treats them as the same row.
 */
package app.messages.search;

import app.helpers.StringJoins;

public final class HeaderItem extends ListItem {
    public final int stringRes;

    public HeaderItem(int stringRes2) {
        this.stringRes = stringRes2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderItem) || this.stringRes != ((HeaderItem) other).stringRes) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The resource id itself is the hash, consistent with equals, which compares nothing else.
        return this.stringRes;
    }

    @Override
    public final String toString() {
        return StringJoins.appendIntAndString(new StringBuilder("HeaderItem(stringRes="), this.stringRes, ")");
    }
}
