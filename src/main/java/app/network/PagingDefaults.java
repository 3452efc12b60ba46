/*
 * Applies Kotlin-style default arguments to two CeloApiService queries: each set bit in flags
 * replaces the matching argument with its default before the call is made.
 */
package app.network;

import app.contacts.ContactScope;

public abstract class PagingDefaults {
    public static final int DEFAULT_VALUE = 0;

    public static Object fetchPage(CeloApiService api, final int page, final int pageSize, final String search, final String conversationId, final Boolean unreadOnly, final String bookmarks, final String pinPreference, kotlin.coroutines.Continuation continuation, int flags) {
        // Bit values: 1 sets page to 0, 2 sets pageSize to 100, 4 clears search, 8 clears
        // conversationId, 16 clears unreadOnly, 32 clears bookmarks, 64 sets pinPreference to
        // pinnedTop; for example, flags 3 requests page 0 with 100 items and keeps the rest as
        // given.
        final int defaultPage = (flags & 1) != 0 ? 0 : page;
        final int defaultPageSize = (flags & 2) != 0 ? 100 : pageSize;
        final String defaultSearch = (flags & 4) != 0 ? null : search;
        final String defaultConversationId = (flags & 8) != 0 ? null : conversationId;
        final Boolean defaultUnreadOnly = (flags & 16) != 0 ? null : unreadOnly;
        final String defaultBookmarks = (flags & 32) != 0 ? null : bookmarks;
        final String defaultPinPreference = (flags & 64) != 0 ? "pinnedTop" : pinPreference;

        return api.searchConversations(defaultPage, defaultPageSize, defaultSearch, defaultConversationId,
                defaultUnreadOnly, defaultBookmarks, defaultPinPreference, continuation);
    }

    public static Object fetchItems(CeloApiService api, final int page, final int pageSize, final String search, final ContactScope filter, final String conversationId, kotlin.coroutines.Continuation continuation, int flags) {
        // Only bits 4 and 16 are read here, clearing search and conversationId; page, pageSize and
        // filter always pass through unchanged.
        final String defaultSearch = (flags & 4) != 0 ? null : search;
        final String defaultConversationId = (flags & 16) != 0 ? null : conversationId;

        // searchMedia takes pageSize before page, and its sixth argument is always true.
        return api.searchMedia(pageSize, page, defaultSearch, filter, defaultConversationId, true, continuation);
    }
}
