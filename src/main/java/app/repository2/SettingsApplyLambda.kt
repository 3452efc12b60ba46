/*
 * Applies a fetched result to the owning loader, with kind choosing the branch. Kind 0 treats the
 * value as Settings and pushes its timeout, lockout and config fields into the session timeout
 * manager, shared preferences and config provider. Any other kind treats the value as a list of
 * supported countries and saves them.
 */
package app.repository2

import app.config.ConfigProviderImpl
import app.conversation6.ReferenceDataRepositoryImpl
import app.logging.AppLogger
import app.profile.sync.SessionTimeoutManager
import nz.co.dravonia.app.infrastructure.models.Settings
import nz.co.dravonia.app.infrastructure.models.SupportedCountry

class SettingsApplyLambda(
    private val owner: SupportedCountryLoader,
    private val kind: Int
) : Function1<Any, Unit> {


    override fun invoke(value: Any) {
        when (this.kind) {
            0 -> {
                val settings = value as Settings
                // Converts minutes to milliseconds: a lockoutPeriod of 5 gives 5 * 60 * 1000 =
                // 300000, which becomes the inactivity period before the alarm is rescheduled.
                val inactivePeriod = settings.lockoutPeriod * 60 * 1000L
                val sessionTimeoutManager = owner.timeoutManager as SessionTimeoutManager
                sessionTimeoutManager.inactivityPeriodMillis = inactivePeriod
                sessionTimeoutManager.scheduleAlarm()

                val inActive = settings.inactivityPeriodInMinutes.toLong()
                val session = owner.timeoutManager as SessionTimeoutManager
                AppLogger.logger.info("InteractionManager.setInActivityPeriod() minutes:" + inActive)
                // Both periods are stored in minutes, not milliseconds, under separate keys of the
                // same preferences file.
                session.context.getSharedPreferences("TimeOutManager-prefs", 0).edit()
                    .putLong("im-prefs-key-inactivity-period", inActive).apply()

                val lockOutPeriod = settings.lockoutPeriod.toLong()
                AppLogger.logger.info("InteractionManager.setLockOutPeriod() minutes:" + lockOutPeriod)
                session.context.getSharedPreferences("TimeOutManager-prefs", 0).edit()
                    .putLong("im-prefs-key-lock-out-period", lockOutPeriod).apply()

                // A missing feedback email becomes an empty string, and missing consent days
                // become 0.
                val param = settings.feedbackEmail ?: ""
                val configProvider = owner.configProvider as ConfigProviderImpl
                configProvider.feedbackEmail = param
                configProvider.consentFormValidDays = (settings.consentFormValidDays ?: 0)
                configProvider.passwordSettings = settings.passwordSettings
                settings.phoneMatchingBatchSize

                // Retries the compare-and-set until no concurrent update slips in between the read
                // and the write, then stores the session's inactivity period multiplied by 60.
                while (true) {
                    val timeoutMinutes = owner.timeoutMinutes.value as Number
                    if (owner.timeoutMinutes.compareAndSet(timeoutMinutes.toLong(), (session.inactivityPeriod * 60))) {
                        break
                    }
                }

            }
            else -> {
                (owner.supportedCountryRepo as ReferenceDataRepositoryImpl).saveCountries(
                    value as List<SupportedCountry>
                )
            }
        }
    }
}
