package app.storage

/**
 * The activity feed as its view model takes it (ViewModelFactory2, index 1: the graph's
 * `activityFeedInteractor`).
 */
interface ActivityFeedInteractor
