package app.datasource

/**
 * The backend's conversation endpoints under the name the conversation page loader casts the
 * graph's ConversationDataSource to: app.conversation.ConversationRemoteDataSource, whose
 * [app.conversation.ConversationRemoteDataSource.restAdapter] it calls directly for external chats.
 */
typealias ConversationRemoteDataSourceImpl = app.conversation.ConversationRemoteDataSource
