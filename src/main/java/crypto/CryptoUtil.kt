package crypto

/**
 * The app's crypto utility under the names the module functions use (AppModuleFactories'
 * provideCryptoUtil, provideRoomDatabase, provideCryptoModule). It is the installation-id key
 * source: built from the context and the crash reporter, it keeps the installation id in the
 * "crypto-prefs" preferences and the fingerprint key in the Android keystore, and its hashed id
 * is the passphrase of the encrypted database (AppModule.buildSafeRoomDatabase).
 */
typealias CryptoUtil = security.InstallationIdSource

typealias CryptoUtilImpl = security.InstallationIdProvider
