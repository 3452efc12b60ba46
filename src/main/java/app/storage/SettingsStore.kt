package app.storage

/**
 * The app settings as the graph hands them out (`settingsStore`): the conversation screen's view
 * model takes them (ViewModelFactory2, index 17) and the media library screen has them injected.
 */
interface SettingsStore
