package viewmodels

/**
 * The second of the conversation list's two view models: the one whose values are
 * app.chat.externalchat.ConversationUpdateAction (ConversationStateHandler kind 1). That is the
 * view model the graph builds beside UserInfoViewModel in the same package,
 * app.chat.externalchat.ConversationUpdateViewModel (ViewModelFactory2, index 77), which no other
 * screen reads.
 */
typealias MuteOptionsViewModel = app.chat.externalchat.ConversationUpdateViewModel
