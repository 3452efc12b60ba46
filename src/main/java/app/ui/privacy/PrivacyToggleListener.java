/*
 * Click listener for one of three privacy rows. It reads the matching switch, flips its value and
 * asks the fragment's view model to save the captured map with that key replaced. The row index
 * picks the key: 0 for myConnections, 1 for myDepartments and any other value for
 * otherDepartments.
 */
package app.ui.privacy;

import android.view.View;

import java.util.Map;

import kotlin.Pair;

import nz.co.dravonia.app.infrastructure.models.PrivacyKey;
import nz.co.dravonia.app.ui.profile.settings.privacy.phone.PhonePrivacyControlsFragment;

import kotlin.collections.MapsKt;

public final class PrivacyToggleListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1 falls to the default branch and acts on the third switch.
     */
    public final int row;

    public final Map settings;

    public final PhonePrivacyControlsFragment fragment;

    public PrivacyToggleListener(Map map, PhonePrivacyControlsFragment phonePrivacyControlsFragment, int paramInt) {
        this.row = paramInt;
        this.settings = map;
        this.fragment = phonePrivacyControlsFragment;
    }

    @Override
    public final void onClick(View param1View) {
        Map settings = this.settings;
        PhonePrivacyControlsFragment phonePrivacyControlsFragment = this.fragment;
        switch (this.row) {
            case 0:
                // A null map makes the click do nothing.
                if (settings != null) {
                    // XOR with true negates the value. For example, a checked first switch saves
                    // myConnections=false.
                    boolean z = phonePrivacyControlsFragment.getBinding().firstSwitch.isChecked() ^ true;
                    // MapsKt.plus returns a new map, so the captured map stays unchanged and later
                    // clicks start from it again.
                    phonePrivacyControlsFragment.getViewModel().saveSettings(MapsKt.plus(settings, new Pair(PrivacyKey.myConnections, Boolean.valueOf(z))));
                }
                return;
            case 1:
                if (settings != null) {
                    boolean bool = phonePrivacyControlsFragment.getBinding().secondSwitch.isChecked() ^ true;
                    phonePrivacyControlsFragment.getViewModel().saveSettings(MapsKt.plus(settings, new Pair(PrivacyKey.myDepartments, Boolean.valueOf(bool))));
                }
                return;
            default:
                if (settings != null) {
                    boolean z = phonePrivacyControlsFragment.getBinding().thirdSwitch.isChecked() ^ true;
                    phonePrivacyControlsFragment.getViewModel().saveSettings(MapsKt.plus(settings, new Pair(PrivacyKey.otherDepartments, Boolean.valueOf(z))));
                }
                return;
        }
    }
}
