package domain

/**
 * Starts the app's background sync once the main screen is up (MainActivity, at the end of
 * onCreate). The graph binds its implementation; the first commit's sync start (the R8-merged
 * app.coroutines.CoroutineLambda, case 13) starts the message sync and the user sync while a user is
 * signed in and stops them when the user is gone.
 */
interface SyncInteractor {
    /** Starts the sync; it runs until the user is signed out. */
    fun startSync()
}
