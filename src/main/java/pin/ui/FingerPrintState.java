/*
 * Lists the three fingerprint sign-in states: not available, enabled and disabled. $ENTRIES holds
 * them in declaration order.
 */
package pin.ui;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum FingerPrintState {
    FingerPrintNotAvailable,
    FingerPrintEnabled,
    FingerPrintDisabled;

    @NotNull
    private static final EnumEntries<FingerPrintState> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
