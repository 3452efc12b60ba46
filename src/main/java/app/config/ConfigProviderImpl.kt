package app.config

import nz.co.dravonia.app.infrastructure.models.PasswordSettings

/**
 * The app configuration held in memory (also the settings screen's config.ConfigProvider). It starts empty (no feedback address, no consent validity,
 * no password rules) until SettingsApplyLambda copies in the server settings.
 */
class ConfigProviderImpl : ConfigProvider, config.ConfigProvider {
    override var consentFormValidDays: Int = 0

    /** Address the feedback e-mails go to; empty when the server gave none. */
    var feedbackEmail: String = ""

    /** The feedback address under the name the settings screen reads (its contact-us e-mail's recipient). */
    override val text: String
        get() = feedbackEmail

    /** The server's password rules; null until the settings arrive. */
    var passwordSettings: PasswordSettings? = null
}
