package app.auth2

/**
 * The user-settings sync the main screen is given (MainActivity's settingsRepository);
 * sync.UserSyncRepository implements it over the user info, call and message-status repositories.
 * Its readers call nothing on it, so it declares no members.
 */
interface SettingsRepository
