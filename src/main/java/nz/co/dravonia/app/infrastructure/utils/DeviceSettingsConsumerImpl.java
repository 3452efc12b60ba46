/*
 * Implements DeviceSettingsConsumer, which declares no methods, by storing the
 * DeviceSettingsProvider it is given in a public final field.
 */
package nz.co.dravonia.app.infrastructure.utils;

import preferences.DeviceSettingsProvider;

public final class DeviceSettingsConsumerImpl implements DeviceSettingsConsumer {
   public final DeviceSettingsProvider deviceSettingsProvider;

   public DeviceSettingsConsumerImpl(DeviceSettingsProvider deviceSettingsProvider) {
      this.deviceSettingsProvider = deviceSettingsProvider;
   }
}
