package app.config

/**
 * App configuration that arrives with the server settings (SettingsApplyLambda copies it into the
 * implementation when the settings are applied).
 */
interface ConfigProvider {
    /** Days a signed consent form stays valid; shown with the consent search results. */
    val consentFormValidDays: Int
}
