/*
 * Quirk holding a fixed-size list of two model strings; Arrays.asList rejects add and remove.
 */
package app.camera.quirks;

import androidx.camera.core.impl.Quirk;

import java.util.Arrays;
import java.util.List;

public final class SamsungQuirkModels implements Quirk {
    public static final List affectedModelNames = Arrays.asList(new String[]{"SM-N9208", "SM-G920V"});
}
