package app.welcome;

import app.support.Helpers;

import kotlin.enums.EnumEntries;

public enum AuthMode {
    SIGN_IN,
    SIGN_UP,
    NOT_SPECIFIED;

    /**
     * Built once from values() when the class loads.
     */
    private static final EnumEntries ENTRIES;

    static {
        final EnumEntries enumEntries = Helpers.enumEntries(values());
        ENTRIES = enumEntries;
    }
}
