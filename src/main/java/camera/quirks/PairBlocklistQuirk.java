/*
 * Keeps a one-entry set of string pairs; a lookup matches when both elements of a Pair are equal.
 */
package camera.quirks;

import android.util.Pair;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class PairBlocklistQuirk implements Quirk {
    public static final HashSet<Pair<String, String>> blockedPairs;

    static {
        List<Pair<String, String>> list = Arrays.asList(new Pair<>("sprd", "lemp"));
        blockedPairs = new HashSet<>(list);
    }
}
