/*
 * Single shared subclass instance of `android.os.Build`, giving access to its static build fields
 * through an object.
 */
package nz.co.dravonia.app.infrastructure.utils;

import android.os.Build;

public final class BuildInfo extends Build {
    public static final BuildInfo instance = new BuildInfo();
}
