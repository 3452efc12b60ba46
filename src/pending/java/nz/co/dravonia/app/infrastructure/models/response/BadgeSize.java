package nz.co.dravonia.app.infrastructure.models.response;

import A5.x_2;

import collections.enums.a_2;

/**
 * values() yields SMALL, MEDIUM, LARGE in this order. Reordering the constants changes every
 * ordinal.
 */
public enum BadgeSize {
    SMALL,
    MEDIUM,
    LARGE;

    private static final a_2 $ENTRIES = x_2.n0(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
