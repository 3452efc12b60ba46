/*
 * Quirk type exposing one static, mutable raw HashSet of three lowercase name strings; lookups in
 * it are case-sensitive.
 */
package app.camera.quirks;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.HashSet;

public final class ExynosQuirkDevices implements Quirk {
    public static final HashSet exynosSocNames = new HashSet<>(Arrays.asList(new String[]{"samsungexynos7570", "samsungexynos7870",
            "qcom"}));
}
