/*
 * Upserts a settings entity built from the negation of enabled, so passing true stores false.
 */
package app.settings

import app.data.GeneralSettingsEntity
import app.repository2.GeneralSettingsReader

public class ImageQualityToggle(private val owner: GeneralSettingsViewModel, private val enabled: Boolean) : suspend () -> Unit {
    public override suspend fun invoke(): Unit {
        (owner.repository as GeneralSettingsReader).database.upsert(
                GeneralSettingsEntity(!enabled),
        )
    }
}
