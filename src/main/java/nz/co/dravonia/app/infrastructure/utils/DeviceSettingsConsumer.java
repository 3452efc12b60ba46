/*
 * Member-less interface implemented by DeviceSettingsConsumerImpl, which holds a device settings
 * provider.
 */
package nz.co.dravonia.app.infrastructure.utils;

public interface DeviceSettingsConsumer {
}
