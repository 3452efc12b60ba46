/*
 * The table is built once at class initialization and indexed by ordinal: FingerPrintEnabled gives
 * 1, FingerPrintDisabled gives 2 and other constants stay 0. A missing constant is skipped instead
 * of failing.
 */
package app.ui.main;

import pin.ui.FingerPrintState;

// Maps fingerprint states to switch case indices.
public abstract class FingerprintSwitchMapHolder {
    public static final int[] $SwitchMap$fingerprint$FingerprintState;

    static {
        int[] map = new int[FingerPrintState.values().length];
        try {
            map[FingerPrintState.FingerPrintEnabled.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[FingerPrintState.FingerPrintDisabled.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$fingerprint$FingerprintState = map;
    }
}
