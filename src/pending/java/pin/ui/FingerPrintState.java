package pin.ui;

import util.LazyKt;

import collections.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

/**
 * Declaration order fixes each constant's ordinal.
 */
public enum FingerPrintState {
    FingerPrintNotAvailable,
    FingerPrintEnabled,
    FingerPrintDisabled;

    @NotNull
    private static final EnumEntries<FingerPrintState> $ENTRIES = LazyKt.enumEntries(values());
}
