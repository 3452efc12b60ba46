package app.chat.externalchat

/**
 * Where a change to the conversation list came from, as the conversation list screen reacts to it
 * (app.conversation2.ConversationStateHandler, kind 1): [SELF] ends the refresh indicator, [OTHERS]
 * shows the "new" pill when the list is scrolled away from its top (else the refresh indicator),
 * and [QUEUE] starts the refresh indicator.
 */
enum class ConversationUpdateAction {
    SELF,
    OTHERS,
    QUEUE,
}
