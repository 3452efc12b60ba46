package app.config

import nz.co.dravonia.app.infrastructure.models.PasswordSettings

/**
 * The app configuration held in memory. It starts empty (no feedback address, no consent validity,
 * no password rules) until SettingsApplyLambda copies in the server settings.
 */
class ConfigProviderImpl : ConfigProvider {
    override var consentFormValidDays: Int = 0

    /** Address the feedback e-mails go to; empty when the server gave none. */
    var feedbackEmail: String = ""

    /** The server's password rules; null until the settings arrive. */
    var passwordSettings: PasswordSettings? = null
}
