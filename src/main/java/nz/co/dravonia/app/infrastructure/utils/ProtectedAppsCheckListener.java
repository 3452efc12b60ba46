/*
 * Saves a checkbox's state under the "skipProtectedAppsMessage" preference each time it is
 * toggled, so the choice persists across launches.
 */
package nz.co.dravonia.app.infrastructure.utils;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

public final class ProtectedAppsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SharedPreferences.Editor editor;

    public ProtectedAppsCheckListener(SharedPreferences.Editor editor2) {
        this.editor = editor2;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SharedPreferences.Editor editor2 = this.editor;
        editor2.putBoolean("skipProtectedAppsMessage", z);
        // apply writes in the background and does not report failures.
        editor2.apply();
    }
}
