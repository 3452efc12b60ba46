package app.repository

/**
 * The user repository under the name the notification settings code casts the graph's user info
 * repository to: it is the user info repository implementation (setMentionNotificationEnabled).
 */
typealias UserRepositoryImpl = app.repository2.UserInfoRepositoryImpl
