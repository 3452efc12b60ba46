package app.repository2;

import collections.enums.EnumEntries;

/**
 * Two states. Declaration order fixes the ordinals, so reordering shifts them.
 */
public enum AvailabilityState {
    Unavailable,
    Available;

    private static final EnumEntries entries = A5.x_2.n0(values());
}
