package app.repository2

/**
 * The type under which the graph hands out the app-version-warning repository (the
 * activityRouterProvider binding). AppVersionWarningRepository is its implementation; readers cast
 * to it for the warning queries.
 */
interface ActivityRouter
