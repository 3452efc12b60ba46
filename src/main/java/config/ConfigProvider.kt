package config

/**
 * Holds the configured text the settings screen reads (the address its email action writes to).
 */
interface ConfigProvider {
    val text: String?
}
