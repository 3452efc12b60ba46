/*
 * Stores device-level sign-in settings in the "cello-prefs" SharedPreferences file, each under a
 * fixed key, and clears per-user company data. Writes use apply, so they return before the data
 * reaches disk.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.Set;

public final class DevicePrefs implements DeviceSettingsProvider {
    public final SharedPreferences prefs;

    public DevicePrefs(Context context) {
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("cello-prefs", 0);
        this.prefs = sharedPreferences;
    }

    /**
     * Removes the contact-directory pull time for each company id saved for the user, then removes
     * the id set itself. When no set is saved, only the set key removal runs. Example: user u1
     * with companies a and b loses key-contact-directory-pull-time-u1-a and
     * key-contact-directory-pull-time-u1-b.
     */
    public final void clearCompanyIds(String userId) {
        String key = "key-company-id-set-" + userId;
        SharedPreferences preferences = this.prefs;
        Set<String> companyIds = preferences.getStringSet(key, null);
        if (companyIds != null) {
            Iterator<String> iterator = companyIds.iterator();
            while (iterator.hasNext()) {
                String companyId = iterator.next();
                preferences.edit().remove("key-contact-directory-pull-time-" + userId + "-" + companyId).apply();
            }
        }
        preferences.edit().remove("key-company-id-set-" + userId).apply();
    }

    public final void setFingerprintLoginEnabled(boolean z) {
        this.prefs.edit().putBoolean("key-fingerprint-login-enable", z).apply();
    }

    public final boolean isFingerprintLoginEnabled() {
        // Reads false when the setting has never been written.
        return this.prefs.getBoolean("key-fingerprint-login-enable", false);
    }

    public final void setPinLoginEnabled(boolean z) {
        this.prefs.edit().putBoolean("key-pin-login-enabled", z).apply();
    }

    /**
     * The stored device id, or null while none is stored.
     */
    public final String getDeviceId() {
        return this.prefs.getString("key-device-id", null);
    }

    public final void setShowSetPinAfterLogin(boolean z) {
        this.prefs.edit().putBoolean("key-show-set-pin-after-login", z).apply();
    }

}
