package app.storage

/**
 * The paged conversations of a team, as the teams list's view model takes them (ViewModelFactory2,
 * index 75: the graph's `getTeamConversationPagingInteractor`).
 */
interface GetTeamConversationPagingInteractor
