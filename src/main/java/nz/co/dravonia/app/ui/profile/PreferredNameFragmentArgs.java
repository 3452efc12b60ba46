/*
 * Converts the preferred-name navigation argument between a Bundle and a typed object, with
 * fromBundle and toBundle using the same "preferredName" key so a round trip keeps the value.
 */
package nz.co.dravonia.app.ui.profile;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation arguments of PreferredNameFragment: the preferred name to start editing from
 * (ProfileClickListener passes it under "preferredName").
 */
public final class PreferredNameFragmentArgs implements NavArgs {
    public final String preferredName;

    public PreferredNameFragmentArgs(String preferredName) {
        this.preferredName = preferredName;
    }

    public final String getPreferredName() {
        return this.preferredName;
    }

    public static final PreferredNameFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(PreferredNameFragmentArgs.class.getClassLoader());
        // Only an absent key throws; a key stored with a null value passes and yields a null
        // preferredName.
        if (!bundle.containsKey("preferredName")) {
            throw new IllegalArgumentException("Required argument \"preferredName\" is missing and does not have an android:defaultValue");
        }
        return new PreferredNameFragmentArgs(bundle.getString("preferredName"));
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Writes the key even when preferredName is null, so fromBundle accepts the result.
        bundle.putString("preferredName", this.preferredName);
        return bundle;
    }
}
