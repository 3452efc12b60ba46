package nz.co.dravonia.app.infrastructure.utils

/**
 * A screen with a pull-to-refresh indicator that its background work can switch on and off
 * (the conversation list: ConversationStateHandler and its own refresh listener).
 */
interface CanRefresh {
    /** Shows the refresh indicator when [refreshing] is true, hides it otherwise. */
    fun setRefreshing(refreshing: Boolean)
}
