package domain

import app.auth2.StateItem

/**
 * The two ways an export-options sync can fail. They are the two shared instances of StateItem,
 * the SectionItem (an OptionsState that is not a success) whose states carry no data; readers tell
 * only success from failure, so the two differ only by identity.
 */
object OptionsFailure {
    /** The fetch failed while the device had no connection. */
    @JvmField
    val NoInternet: StateItem = StateItem.LOADING

    /** The fetch failed for any other reason. */
    @JvmField
    val Error: StateItem = StateItem.EMPTY
}
