package call.model;

import A5.x_2;

import collections.enums.EnumEntries;

/**
 * The declaration order NOT_LOADED, LOADED, ERROR fixes the ordinals.
 */
public enum UserDataLoadStatus {
    NOT_LOADED,
    LOADED,
    ERROR;

    private static final EnumEntries $ENTRIES = x_2.n0(values());
}
