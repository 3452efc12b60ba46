/*
 * Paging DataSource factory for conversation search, keyed by Integer and producing ListItem
 * entries. The paging library calls create for the first load and again after each invalidation.
 * Every source searches with the values captured here.
 */
package app.messages.search;

import kotlin.jvm.internal.Intrinsics;

import androidx.paging.DataSource;

import app.repository2.ConversationRepository;

/**
 * Every call to create() returns a new ConversationSearchSource built from the same query, repository,
 * archive flag and scope. No source is ever reused.
 */
public final class ConversationSearchDataSourceFactory extends DataSource.Factory<Integer, ListItem> {
    /**
     * Scope handed to each ConversationSearchSource.
     */
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final ConversationRepository conversationRepository;
    /**
     * Passed through to the source, which decides how archived conversations are treated.
     */
    public final boolean includeArchived;
    /**
     * Fixed for the factory's lifetime, so a different query needs a new factory.
     */
    public final String query;

    public ConversationSearchDataSourceFactory(String query2, ConversationRepository conversationRepository2, boolean includeArchived2, kotlinx.coroutines.CoroutineScope coroutineScope2) {
        Intrinsics.checkNotNullParameter(query2, "query");
        Intrinsics.checkNotNullParameter(conversationRepository2, "conversationRepository");
        Intrinsics.checkNotNullParameter(coroutineScope2, "coroutineScope");
        this.query = query2;
        this.conversationRepository = conversationRepository2;
        this.includeArchived = includeArchived2;
        this.coroutineScope = coroutineScope2;
    }

    @Override
    public final DataSource<Integer, ListItem> create() {
        return new ConversationSearchSource(this.query, this.conversationRepository, this.includeArchived, this.coroutineScope);
    }
}
