package app.auth2

/**
 * The create-conversation interactor as the screens that start a conversation hold it (main
 * screen, CylaToPresenter, ConversationViewModel2); its implementation is cast to for the members.
 */
interface ContactSyncService
