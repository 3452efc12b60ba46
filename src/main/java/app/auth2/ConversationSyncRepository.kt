package app.auth2

/**
 * The graph's `conversationSyncRepository` binding as the consent screen's view model takes it
 * (ViewModelFactory2, index 11): the consent library's form lists, which ConsentFormLoader serves
 * (ConsentFormCallback reads the view model's loader as a ConsentFormLoader).
 */
interface ConversationSyncRepository : ConsentFormListInteractor
