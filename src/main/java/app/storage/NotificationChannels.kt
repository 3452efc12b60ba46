package app.storage

/**
 * The notification-channel set-up the main screen is given by the graph (ActivityInjector sets
 * MainActivity.notificationChannels from notificationChannelsProvider, which the graph has not
 * bound yet). No caller uses a member of it, so it declares none.
 */
interface NotificationChannels
