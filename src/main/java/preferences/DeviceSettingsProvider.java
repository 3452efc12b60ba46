package preferences;

/**
 * Device-wide login settings (PIN and fingerprint login), kept by DevicePrefs.
 */
public interface DeviceSettingsProvider {
    void setFingerprintLoginEnabled(boolean enabled);

    void setPinLoginEnabled(boolean enabled);

    /**
     * Whether fingerprint login is on, as last set by setFingerprintLoginEnabled; off when never set.
     */
    boolean isFingerprintLoginEnabled();

    /**
     * The id of this device, or null while none is stored.
     */
    String getDeviceId();
}
